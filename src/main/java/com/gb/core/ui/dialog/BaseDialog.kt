package com.gb.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A dialog showing getLayoutId(), across most of a phone's width or half a tablet's.
 */
abstract class BaseDialog(context: Context, private val isTablet: Boolean = false) : Dialog(context) {
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(view)
        val widthRatio = if (isTablet) 0.5f else 0.85f
        window?.setLayout((context.resources.displayMetrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        initView(view)
    }
}
