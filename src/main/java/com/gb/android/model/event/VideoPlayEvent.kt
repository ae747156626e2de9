package com.gb.android.model.event

import com.gb.android.model.VideoItem
import java.util.ArrayList

/**
 * 播放视频课程信息
 */
class VideoPlayEvent(
    var fileUrl: String? = null,
    var position: Int = 0,
    var mVideoCourseList: List<VideoItem> = ArrayList()
)
