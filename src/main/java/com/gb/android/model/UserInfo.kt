package com.gb.android.model

/**
 * The signed-in user.
 */
class UserInfo(val openId: String = "")
