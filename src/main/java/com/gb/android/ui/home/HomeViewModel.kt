/*
 * Loads the video list on Dispatchers.IO and reports it through a DataLoadListener. On a
 * successful, non-empty result it also marks the first item selected and posts a VideoPlayEvent
 * with that item's URL, position 0 and the whole list. Any thrown error, including the
 * ApiException raised for a non-success result, is turned by handleException into a response that
 * goes to onFail.
 */
package com.gb.android.ui.home

import androidx.lifecycle.viewModelScope
import com.gb.android.model.VideoItem
import com.gb.android.model.event.VideoPlayEvent
import com.gb.core.base.viewmodel.BaseViewModel
import com.gb.core.model.NetResponse
import api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.gb.core.DataLoadListener
import exception.ApiException

class HomeViewModel : BaseViewModel() {

    /**
     * 获取视频列表
     */
    fun getVideoList(index: Int, resultCallBack: DataLoadListener<VideoItem>) {
        // The fetch runs on the IO dispatcher, while the callbacks run back in viewModelScope,
        // which uses the main thread.
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = ApiService.apiServiceInstance.fetchVideoList()
                    // 默认选中第一个视频，并发送通知播放视频
                    if (result.isSuccess && !result.data.isNullOrEmpty()) {
                        result.data?.let { list ->
                            val item = list[0]
                            item.setSelect(true)
                            EventBus.getDefault().post(VideoPlayEvent(item.getVideoUrl(), 0, list))
                        }
                    }
                    if (!result.isSuccess) throw ApiException(result)
                    result
                } catch (t: Throwable) {
                    handleException(t, false)
                }
            }
            // Null data gives onFail with a new response coded -1; an empty list overwrites the
            // code with -90004 before onFail; anything else reaches onSuccess with the data.
            if (response.isSuccess) {
                if (response.data == null)
                    resultCallBack.onFail(NetResponse(-1, ""))
                else if (response.isSuccess && response.isListEmpty) {
                    response.code = -90004
                    resultCallBack.onFail(response)
                } else resultCallBack.onSuccess(response.data!!)
            } else resultCallBack.onFail(response)
        }
    }
}
