package com.gb.core.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gb.core.DataLoadListener
import com.gb.core.model.NetResponse
import exception.ApiException
import util.ToastUtil

open class BaseViewModel : ViewModel() {
    val listState = ListState()

    /**
     * Turns a failure into a failed response: an ApiException gives back its own response, any
     * other throwable a response with code -1 and a message, shown as a toast when asked.
     */
    fun <T> handleException(e: Throwable, showToast: Boolean): NetResponse<T> {
        @Suppress("UNCHECKED_CAST")
        val response = if (e is ApiException) e.response as NetResponse<T>
        else NetResponse(-1, "网络请求失败，请稍后重试")
        if (showToast) ToastUtil.show(response.msg)
        return response
    }
}

/**
 * The list screens observe refreshEvent and load the page it asks for into its listener.
 */
class ListState {
    val refreshEvent = MutableLiveData<RefreshState>()
}

class RefreshState(val pageId: Int, val loadListener: DataLoadListener<*>)
