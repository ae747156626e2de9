package com.gb.android

import android.content.Intent
import com.gb.android.ui.MainActivity
import com.teach.sxqm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the app as Android does, from the manifest's launcher intent, and prints each screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherOpensMainScreen() {
        server
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val launchClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        val launch = Robolectric.buildActivity(launchClass, intent).setup().get()
        printScreen(launch)
        val next: Intent = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(R.anim.anim_activity_fade_in, shadowOf(launch).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.activity_stay, shadowOf(launch).pendingTransitionExitAnimationResourceId)
        assertTrue(launch.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil { true }
        printScreen(main)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("dialog: ${texts(it.window!!.decorView)}") }
    }
}
