package com.gb.android.ui.home.adapter

import com.gb.android.model.VideoItem
import com.gb.android.model.event.VideoPlayEvent
import com.gb.lib.adapter.BaseSingleAdapter
import com.gb.lib.adapter.BaseViewHolder
import com.teach.sxqm.R
import org.greenrobot.eventbus.EventBus

/**
 * The course list: each row shows its title, the selected row is marked, and tapping a row
 * chooses that course to play.
 */
class VideoAdapter : BaseSingleAdapter<VideoItem>(R.layout.item_video) {
    init {
        setOnItemClickListener { _, _, position ->
            select(position)
            EventBus.getDefault().post(VideoPlayEvent(getItem(position).videoUrl, position, data.toList()))
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoItem, position: Int) {
        holder.setText(R.id.tv_title, item.title)
        holder.itemView.isSelected = item.isSelect
    }

    /** Moves the mark to the row at [position]. */
    fun select(position: Int) {
        data.forEachIndexed { i, item -> item.isSelect = i == position }
        notifyDataSetChanged()
    }
}
