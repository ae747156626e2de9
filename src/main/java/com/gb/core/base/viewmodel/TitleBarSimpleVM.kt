package com.gb.core.base.viewmodel

import androidx.databinding.ObservableField

/**
 * View model of the screens under the title bar, bound to it as vmTitle.
 */
open class TitleBarSimpleVM : BaseViewModel() {
    val title = ObservableField<String>()

    fun setTitle(text: String) {
        title.set(text)
    }
}
