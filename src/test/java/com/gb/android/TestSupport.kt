package com.gb.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import server.CourseServer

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

fun printScreen(activity: Activity) {
    println("screen: ${activity.javaClass.name} ${texts(activity.window.decorView)}")
}
