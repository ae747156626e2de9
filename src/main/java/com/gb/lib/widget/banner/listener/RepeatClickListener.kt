package com.gb.lib.widget.banner.listener

import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that ignores a second tap within 1 s and passes the others to notRepeatClick.
 */
abstract class RepeatClickListener : ClickableSpan() {
    private var lastClickTime = 0L

    abstract fun notRepeatClick(v: View)

    override fun onClick(widget: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 1000) return
        lastClickTime = now
        notRepeatClick(widget)
    }
}
