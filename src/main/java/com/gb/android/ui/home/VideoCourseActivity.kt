/*
 * Plays course videos in a player above a two-tab pager. Videos arrive as a VideoPlayEvent over
 * EventBus, which fills videoList and position and starts playback. The player's next action moves
 * position forward, plays the next item's URL and posts RefreshClickItemEvent so subscribers such
 * as VideoCourseListFragment can highlight the new item. Each tab has a custom header view whose
 * text color and icon visibility follow selection. The EventBus registration in initViewData is
 * paired with the unregister in onDestroy.
 */
package com.gb.android.ui.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gb.android.databinding.ActivityVideoCourseBinding
import com.gb.android.manager.VideoManager
import com.gb.android.model.VideoItem
import com.gb.android.model.event.RefreshClickItemEvent
import com.gb.android.model.event.VideoPlayEvent
import com.gb.android.ui.CommonActivity
import com.gb.android.ui.home.adapter.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.teach.sxqm.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import page.PageConfig
import user.UserManager
import util.ToastUtil

@Route(path = "/app/VideoCourseActivity")
class VideoCourseActivity : CommonActivity<HomeViewModel, ActivityVideoCourseBinding>() {

    private val tabTitles = arrayOf("选择课程", "课程简介")
    /**
     * Holds the course list and current index from the last VideoPlayEvent; only the next action
     * advances position afterwards.
     */
    private val videoList by lazy { mutableListOf<VideoItem>() }
    private var position = 0

    /**
     * Created on first use, and it reads binding at that point, so it must not be touched before
     * binding exists; creating it also adds it as a lifecycle observer.
     */
    private val videoManager: VideoManager by lazy {
        VideoManager(binding.videoPlayer).also { lifecycle.addObserver(it) }
    }

    /**
     * 创建tab的自定义view
     */
    private fun createTabView(i: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_tab_header, null)
        val tvHeader = view.findViewById<TextView>(R.id.tv_header)
        tvHeader.textSize = 18f
        tvHeader.text = tabTitles[i]
        tvHeader.setTextColor(ContextCompat.getColor(this, R.color.C_999999))
        // The icon starts hidden; updateTabStyle shows it only on the selected tab.
        view.findViewById<ImageView>(R.id.iv_header).visibility = View.INVISIBLE
        return view
    }

    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView
        // Relies on createTabView having set a custom view on every tab in initViewData; a tab
        // without one would throw here.
        val tvHeader = customView!!.findViewById<TextView>(R.id.tv_header)
        tvHeader.setTextColor(if (isSelected) ContextCompat.getColor(this, R.color.C_333333) else ContextCompat.getColor(this, R.color.C_999999))
        customView.findViewById<ImageView>(R.id.iv_header).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    override fun initViewData(savedInstanceState: Bundle?) {

        EventBus.getDefault().register(this)
        // Tab菜单
        binding.viewPager.adapter = PagerAdapter(supportFragmentManager, tabTitles)
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        //设置自定义tab view
        for (i in tabTitles.indices) {
            // Custom views are set after setupWithViewPager because that call creates the tabs
            // from the adapter.
            binding.tabLayout.getTabAt(i)?.customView = createTabView(i)
        }

        //默认选中第一个tab
        binding.viewPager.currentItem = 0
        // Tab 0 is styled by hand because the selection listener is attached later and does not
        // see the initial selection.
        binding.tabLayout.getTabAt(0)?.let { tab ->
            updateTabStyle(tab, true)
        }

        //viewPager页面切换监听
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        videoManager.setup(context = this,
            backClickAction = {
                onBackPressed()
            }, nextClickAction = {
                val nextPosition = position + 1
                if (videoList.isNotEmpty() && nextPosition < videoList.size) {
                    // Indexes 0 and 1 play without login; from index 2 on the user must be logged
                    // in, or the press does nothing. For example, going from position 1 to
                    // nextPosition 2 needs login.
                    if(nextPosition > 1 && UserManager.instance.isLogin() || nextPosition <= 1) {
                        val item = videoList[nextPosition]
                        val filePath = item.videoUrl
                        if(!videoManager.play(filePath = filePath)) {
                            ToastUtil.show("暂无视频，请重新尝试")
                        }
                        // The event is posted and position advances even when play fails, so the
                        // highlight and the index still move to the item that did not play.
                        EventBus.getDefault().post(RefreshClickItemEvent(nextPosition))
                        position += 1
                    }
                }
            })

    }

    override fun onBackPressed() {
        // The manager handles the press first; a true result means it consumed the press.
        if (videoManager.handleBackPressed(this)) return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        videoManager.onConfigurationChanged(this, newConfig)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getDataBindingConfig(): PageConfig {
        return PageConfig(R.layout.activity_video_course)
    }

    /**
     * Runs on the main thread. It replaces the whole list and position, then plays event.fileUrl
     * rather than videoList[position].videoUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPlayEvent(event: VideoPlayEvent?) {
        event?.let {
            videoList.clear()
            videoList.addAll(event.mVideoCourseList)
            position = event.position
            val filePath = it.fileUrl
            if(!videoManager.play(filePath = filePath)) {
                ToastUtil.show("暂无视频，请重新尝试")
            }
        }
    }
}
