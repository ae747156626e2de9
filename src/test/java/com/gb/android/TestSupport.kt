package com.gb.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import server.CourseServer
import util.PreferenceHelper

/** The course-server stand-in, started once, with the API setting pointed at it. */
val server: CourseServer by lazy {
    CourseServer.start(0).also { System.setProperty("api.base.url", it.baseUrl) }
}

/** Runs the main looper until [done] holds, while the API answers on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The texts a screen shows. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun printScreen(activity: Activity) = println("screen: ${activity.javaClass.name} ${texts(activity.window.decorView)}")

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

/** Starts screens through Robolectric, with the course server up, and destroys them after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    init {
        server
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers.add(it) }.setup().get()

    /** Starts the screen that [from] opened last, checking its class. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return start(type, next)
    }

    fun agreed() = PreferenceHelper.put("first_install", false)

    @After
    fun destroyScreens() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }
}
