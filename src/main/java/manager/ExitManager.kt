/*
 * Keeps a list of live activities, adding each on creation and removing it on destruction, so
 * exitApp can finish them all. Activities are only seen once the shared instance is registered as
 * the application's lifecycle callbacks.
 */
package manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the open activities so that exitApp can finish them all.
 */
class ExitManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    companion object {
        private val INSTANCE by lazy { ExitManager() }

        fun getInstance() = INSTANCE
    }

    fun exitApp() {
        // Loops over a copy so that removals by onActivityDestroyed cannot disturb the iteration.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
