/*
 * Shows a discount prompt whose confirm image stores SHOW_BUY_HINT_DIALOG as true through
 * PreferenceHelper and then closes the dialog.
 */
package com.gb.android.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.gb.core.ui.dialog.BaseDialog
import com.teach.sxqm.R
import util.PreferenceHelper

/**
 * 优惠提示弹窗
 */
class DiscountDialog(context: Context) : BaseDialog(context) {
    /**
     * 返回布局文件
     */
    override fun getLayoutId(): Int = R.layout.dialog_discount

    override fun initView(view: View) {
        // The ?. call skips wiring when iv_confirm is not found; the preference is written before
        // dismiss.
        view.findViewById<ImageView>(R.id.iv_confirm)?.setOnClickListener {
            PreferenceHelper.put("SHOW_BUY_HINT_DIALOG", true)
            dismiss()
        }
    }
}
