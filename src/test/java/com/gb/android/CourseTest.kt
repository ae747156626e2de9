/*
 * Robolectric tests of the video course screen and of the home view model's video list. The first
 * test drives one course activity through its tab headers, the list fragment's adapter, the
 * player's next button, row clicks, a landscape switch and back presses. After each step it checks
 * which path the shadow VideoView holds and which row is marked. The second test registers an
 * EventBus subscriber and a load listener, then loads the list twice: once normally, and once with
 * the test server set to return no courses.
 */
package com.gb.android

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.ContextCompat
import com.gb.android.model.VideoItem
import com.gb.android.model.event.VideoPlayEvent
import com.gb.android.ui.home.*
import com.gb.android.ui.home.adapter.VideoAdapter
import com.gb.core.DataLoadListener
import com.gb.core.model.NetResponse
import com.teach.sxqm.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import user.UserManager

class CourseTest : AppTest() {
    @Test
    fun courseScreenPlaysListNextAndFullScreen() {
        val course = start(VideoCourseActivity::class.java)
        val b = course.binding
        // Both tab headers are custom views: index 0 is expected to carry the first color and a
        // visible indicator image, and index 1 the second color and an invisible one.
        val tabs = (0..1).map { b.tabLayout.getTabAt(it)!!.customView!! }
        assertEquals(listOf("选择课程", "课程简介"), tabs.map { it.findViewById<TextView>(R.id.tv_header).text.toString() })
        assertEquals(listOf(R.color.C_333333, R.color.C_999999).map { ContextCompat.getColor(course, it) },
            tabs.map { it.findViewById<TextView>(R.id.tv_header).currentTextColor })
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), tabs.map { it.findViewById<ImageView>(R.id.iv_header).visibility })

        val list = course.supportFragmentManager.fragments.filterIsInstance<VideoCourseListFragment>().single()
        val adapter = list.binding.rvList.adapter as VideoAdapter
        val video = b.videoPlayer.findViewById<VideoView>(R.id.videoView)
        // playing() reads the path last set on the shadow VideoView; it is null until one is set.
        fun playing() = shadowOf(video).videoPath
        // marked() gives the index of the first item flagged isSelect, or -1 when none is.
        fun marked() = adapter.data.indexOfFirst { it.isSelect }
        // Nothing is asserted until the adapter holds four rows and a video path has been set.
        idleUntil { adapter.itemCount == 4 && playing() != null }
        assertEquals(adapter.getItem(0).videoUrl, playing())
        assertEquals(0, marked())

        val next = b.videoPlayer.findViewById<View>(R.id.tvVideoNext)
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(adapter.getItem(1).videoUrl, 1), listOf(playing(), marked()))
        // A second click on next leaves video 1 playing and row 1 marked; only after openId is set
        // does the third click advance to row 2.
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(adapter.getItem(1).videoUrl, 1), listOf(playing(), marked()))
        UserManager.instance.openId = "o_member"
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(adapter.getItem(2).videoUrl, 2), listOf(playing(), marked()))

        // The RecyclerView is measured and laid out by hand at 1080×1920 so that view holders
        // exist for positions 3 and 0.
        list.binding.rvList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        list.binding.rvList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // Row 3 produces the no-video toast yet still becomes the marked row; the playing path is
        // not checked for it.
        assertEquals("暂无视频，请重新尝试", latestToast())
        assertEquals(3, marked())
        list.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(adapter.getItem(0).videoUrl, 0), listOf(playing(), marked()))

        // onConfigurationChanged is called directly with a landscape copy of the current
        // configuration, and the player is then expected to fill the height.
        course.onConfigurationChanged(Configuration(course.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, b.videoPlayer.layoutParams.height)
        // The first back press in landscape returns to portrait and restores a positive player
        // height without finishing; only the second press finishes.
        course.onBackPressed()
        assertFalse(course.isFinishing)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, course.requestedOrientation)
        assertTrue(b.videoPlayer.layoutParams.height > 0)
        course.onBackPressed()
        assertTrue(course.isFinishing)

        // Even with the activity finishing, switching to page 1 still yields the intro fragment,
        // whose image view must come to report a positive sWidth.
        b.viewPager.currentItem = 1
        val intro = course.supportFragmentManager.fragments.filterIsInstance<VideoCourseInfoFragment>().single()
        idleUntil { intro.binding.imageView.sWidth > 0 }
    }

    @Test
    fun videoListSelectsFirstOrFailsWhenEmpty() {
        // Each var is filled by a callback and read by the idleUntil conditions below.
        var rows: List<VideoItem>? = null
        var failed: NetResponse<*>? = null
        var event: VideoPlayEvent? = null
        val subscriber = object {
            @Subscribe
            fun onEvent(e: VideoPlayEvent) {
                event = e
            }
        }
        val listener = object : DataLoadListener<VideoItem> {
            override fun onSuccess(list: List<VideoItem>) { rows = list }
            override fun onFail(response: NetResponse<List<VideoItem>>) { failed = response }
        }
        EventBus.getDefault().register(subscriber)
        try {
            // With data, the first row comes back selected, and the event carries its URL,
            // position 0 and a list equal to rows.
            HomeViewModel().getVideoList(1, listener)
            idleUntil { rows != null && event != null }
            assertTrue(rows!![0].isSelect)
            assertEquals(listOf(rows!![0].videoUrl, 0, rows), listOf(event!!.fileUrl, event!!.position, event!!.mVideoCourseList))
            // With no courses, onFail must get code -90004; finally resets the server flag and
            // unregisters the subscriber so later tests start clean.
            server.setNoCourses(true)
            HomeViewModel().getVideoList(1, listener)
            idleUntil { failed != null }
            assertEquals(-90004, failed!!.code)
        } finally {
            server.setNoCourses(false)
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
