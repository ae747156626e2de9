/*
 * Resolves the launcher intent from the package manager and starts its activity. That activity is
 * expected to set fade-in and stay transitions, finish, and hand off to MainActivity.
 */
package com.gb.android

import android.app.Activity
import com.gb.android.ui.MainActivity
import com.teach.sxqm.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** Starts the app as Android does, from the manifest's launcher intent, and prints each screen. */
class LaunchTest : AppTest() {
    @Test
    fun launcherOpensMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class comes from the intent's component, so the test follows whichever activity the
        // manifest marks as the launcher.
        val launch = start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        printScreen(launch)
        assertEquals(R.anim.anim_activity_fade_in, shadowOf(launch).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.activity_stay, shadowOf(launch).pendingTransitionExitAnimationResourceId)
        assertTrue(launch.isFinishing)
        val main = follow(launch, MainActivity::class.java)
        idleUntil { true }
        printScreen(main)
        // A dialog is optional here: its texts are printed when one is showing, and nothing is
        // asserted about it.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("dialog: ${texts(it.window!!.decorView)}") }
    }
}
