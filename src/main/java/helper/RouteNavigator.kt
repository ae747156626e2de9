package helper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the screen routed at [path] through ARouter, with the bundle, intent flags, request code
 * (from an activity) and enter/exit transition when given.
 */
object RouteNavigator {
    fun navigate(
        context: Context?,
        path: String,
        bundle: Bundle? = null,
        flags: Int? = null,
        requestCode: Int? = null,
        enterAnim: Int = -1,
        exitAnim: Int = -1,
        callback: NavigationCallback? = null
    ) {
        val postcard = ARouter.getInstance().build(path)
        bundle?.let { postcard.with(it) }
        flags?.let { postcard.withFlags(it) }
        postcard.withTransition(enterAnim, exitAnim)
        if (requestCode != null && context is Activity) {
            postcard.navigation(context, requestCode, callback)
        } else {
            postcard.navigation(context, callback)
        }
    }
}
