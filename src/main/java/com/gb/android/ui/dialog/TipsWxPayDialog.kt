/*
 * Shows a centred tips dialog whose only wired action is confirm_btn, which closes it.
 */
package com.gb.android.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import com.gb.core.ui.dialog.BaseCenterDialog
import com.teach.sxqm.R

class TipsWxPayDialog(context: Context) : BaseCenterDialog(context) {
    /**
     * 返回布局文件
     */
    override fun getLayoutId(): Int = R.layout.dialog_tips_wx

    /**
     * This initView takes no view and finds confirm_btn on the dialog itself.
     */
    override fun initView() {
        findViewById<Button>(R.id.confirm_btn)?.setOnClickListener {
            dismiss()
        }
    }
}
