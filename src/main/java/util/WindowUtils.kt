package util

import android.app.Activity
import android.view.WindowManager

object WindowUtils {
    /** Keeps the window clear of the keyboard: the content pans to the focused view. */
    fun setupWindow(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
