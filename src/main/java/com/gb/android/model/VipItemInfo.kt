package com.gb.android.model

import countdown.VipState

/**
 * A VIP plan; the selected one carries the remaining countdown time and its state.
 */
class VipItemInfo(val id: String = "") {
    var isSelect = false
    var remainingTime = 0L
    var state: VipState? = null
}
