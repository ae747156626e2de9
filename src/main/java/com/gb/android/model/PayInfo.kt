package com.gb.android.model

/**
 * An order created for a VIP plan, and the platform it was created for.
 */
class PayInfo(val prepayId: String = "", val outTradeNo: String = "", val platform: String = "")
