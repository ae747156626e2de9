package com.gb.android.model

class UserInfo(val openId: String = "", val nickname: String = "")
