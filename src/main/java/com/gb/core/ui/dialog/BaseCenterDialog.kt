package com.gb.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

/**
 * A dialog showing getLayoutId() in the middle of the screen.
 */
abstract class BaseCenterDialog(context: Context) : Dialog(context) {
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.setGravity(Gravity.CENTER)
        initView()
    }
}
