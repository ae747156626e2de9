/*
 * Shows short toasts from any thread; init must run first to hold the application context that
 * show later uses.
 */
package util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtil {
    private lateinit var context: Context
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Shows the text on the main thread, from any thread.
     */
    fun show(text: String?) {
        // Null or empty text returns before anything is posted.
        if (text.isNullOrEmpty()) return
        handler.post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}
