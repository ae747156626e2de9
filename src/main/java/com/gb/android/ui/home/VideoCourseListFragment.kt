/*
 * Lists video items in a RecyclerView bound through ListManager, with load-more and the empty view
 * turned off. Each refresh request from the view model's listState is passed to getVideoList with
 * its page id and load listener. A RefreshClickItemEvent selects the adapter item at the event's
 * index.
 */
package com.gb.android.ui.home

import android.os.Bundle
import android.view.View
import com.gb.android.databinding.ListLayoutBinding
import com.gb.android.model.VideoItem
import com.gb.android.model.event.RefreshClickItemEvent
import com.gb.android.ui.home.adapter.VideoAdapter
import com.gb.android.ui.listgroup.ListManager
import com.gb.core.DataLoadListener
import com.gb.core.base.BaseFragment
import com.teach.sxqm.R
import list.ListConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import page.PageConfig

class VideoCourseListFragment : BaseFragment<HomeViewModel, ListLayoutBinding>() {

    /**
     * Kept as a field so the EventBus subscriber can reach it. It is null until initView runs, so
     * an event that arrives earlier is ignored.
     */
    private var adapter: VideoAdapter? = null

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        val config = ListConfig.builder().setEnableLoadMore(false).setEnableEmptyView(false).build()
        val videoAdapter = VideoAdapter()
        adapter = videoAdapter
        ListManager.bind(lifecycle = lifecycle, rvList = binding.rvList, adapter = videoAdapter, viewModel = viewModel, listConfig = config).setLoadEnabled(true)
        viewModel.listState.refreshEvent.observe(this) {
            // The listener is cast to DataLoadListener<VideoItem> to match getVideoList.
            viewModel.getVideoList(it.pageId, it.loadListener as DataLoadListener<VideoItem>)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView, so events stop after the fragment is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutConfig(): PageConfig {
        return PageConfig(R.layout.list_layout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshClickItemEvent(refreshClickItemEvent: RefreshClickItemEvent) {
        adapter?.select(refreshClickItemEvent.position)
    }

}
