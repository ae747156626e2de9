package com.gb.core.ui.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A message dialog with either one button (setButtonText) or confirm and cancel buttons.
 */
class MessageDialogBuilder private constructor(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var buttonText: String? = null
    private var onButtonClick: (() -> Unit)? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    private var onConfirm: (() -> Unit)? = null

    companion object {
        fun create(context: Context) = MessageDialogBuilder(context)
    }

    fun setIcon(iconRes: Int) = apply { builder.setIcon(iconRes) }

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setMessage(message: String) = apply { builder.setMessage(message) }

    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun setButtonText(text: String) = apply { buttonText = text }

    fun setOnButtonClick(listener: () -> Unit) = apply { onButtonClick = listener }

    fun setConfirmText(text: String) = apply { confirmText = text }

    fun setCancelText(text: String) = apply { cancelText = text }

    fun setOnConfirmListener(listener: () -> Unit) = apply { onConfirm = listener }

    fun show(): AlertDialog {
        if (buttonText != null) {
            builder.setPositiveButton(buttonText) { _, _ -> onButtonClick?.invoke() }
        } else {
            builder.setPositiveButton(confirmText) { _, _ -> onConfirm?.invoke() }
            builder.setNegativeButton(cancelText, null)
        }
        return builder.show()
    }
}
