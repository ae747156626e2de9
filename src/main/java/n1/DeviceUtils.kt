/*
 * Infix and binds tighter than >=, so the masked size is compared: large and xlarge pass.
 */
package n1

import android.content.Context
import android.content.res.Configuration

object DeviceUtils {
    /** A large or extra-large screen. */
    fun isTablet(context: Context) =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
