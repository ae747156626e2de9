package com.gb.core

import com.gb.core.model.NetResponse

/**
 * Receives one page of a list, or the failed response.
 */
interface DataLoadListener<T> {
    fun onSuccess(list: List<T>)

    fun onFail(response: NetResponse<List<T>>)
}
