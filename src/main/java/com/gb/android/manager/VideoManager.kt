/*
 * The activity must register the manager as a lifecycle observer and forward configuration changes
 * and back presses to it. isFullScreen is the shared state. setFullScreen changes it only on a
 * real switch, saving the player's portrait height on entry and restoring it on exit. Back in full
 * screen requests portrait and leaves full screen at once, so the configuration change that
 * follows finds nothing left to do.
 */
package com.gb.android.manager

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.teach.sxqm.R

/**
 * Plays the course videos in the player view of activity_video_course with the framework's
 * VideoView, following the activity's lifecycle. Landscape shows the player full screen.
 */
class VideoManager(private val player: ViewGroup) : LifecycleEventObserver {
    private val videoView: VideoView = player.findViewById(R.id.videoView)
    /**
     * Holds the player's height from before full screen. It stays 0 until full screen is first
     * entered.
     */
    private var portraitHeight = 0
    var isFullScreen = false
        private set

    fun setup(context: Context, backClickAction: () -> Unit, nextClickAction: () -> Unit) {
        player.findViewById<View>(R.id.ivVideoBack).setOnClickListener { backClickAction() }
        player.findViewById<View>(R.id.tvVideoNext).setOnClickListener { nextClickAction() }
    }

    /** Plays the video at filePath; a blank path plays nothing and answers false. */
    fun play(filePath: String?): Boolean {
        // A null, empty or whitespace-only path is refused, and whatever is already loaded keeps
        // playing.
        if (filePath.isNullOrBlank()) return false
        videoView.setVideoPath(filePath)
        videoView.start()
        return true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> videoView.pause()
            Lifecycle.Event.ON_RESUME -> videoView.resume()
            // stopPlayback releases the player, so this manager should not play again after its
            // owner is destroyed.
            Lifecycle.Event.ON_DESTROY -> videoView.stopPlayback()
            else -> {}
        }
    }

    /**
     * Only landscape counts as full screen; every other orientation leaves it.
     */
    fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        setFullScreen(activity, newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /** In full screen, Back returns to portrait and is consumed. */
    fun handleBackPressed(activity: Activity): Boolean {
        if (!isFullScreen) return false
        // Full screen is left here directly rather than waiting for the rotation. The later
        // portrait configuration change then returns early in setFullScreen.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setFullScreen(activity, false)
        return true
    }

    private fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        // Guards portraitHeight: a second landscape call would otherwise save MATCH_PARENT over
        // it. Example: height 600, enter gives saved 600 and MATCH_PARENT; repeating returns here;
        // exit restores 600.
        if (fullScreen == isFullScreen) return
        isFullScreen = fullScreen
        val params = player.layoutParams
        if (fullScreen) {
            portraitHeight = params.height
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            params.height = portraitHeight
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Assigning the params back makes the view request a new layout, so the height change
        // takes effect.
        player.layoutParams = params
    }
}
