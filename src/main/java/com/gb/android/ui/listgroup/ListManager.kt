package com.gb.android.ui.listgroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gb.core.DataLoadListener
import com.gb.core.base.viewmodel.BaseViewModel
import com.gb.core.base.viewmodel.RefreshState
import com.gb.core.model.NetResponse
import com.gb.lib.adapter.BaseSingleAdapter
import list.ListConfig

/**
 * Puts the adapter on the list and, once loading is enabled, asks the view model's listState for
 * the first page; the rows arrive through the listener that goes with that request.
 */
class ListManager<T> private constructor(
    private val adapter: BaseSingleAdapter<T>,
    private val viewModel: BaseViewModel,
    val listConfig: ListConfig
) : DataLoadListener<T> {

    companion object {
        const val FIRST_PAGE = 1

        fun <T> bind(
            lifecycle: Lifecycle,
            rvList: RecyclerView,
            adapter: BaseSingleAdapter<T>,
            viewModel: BaseViewModel,
            listConfig: ListConfig
        ): ListManager<T> {
            rvList.layoutManager = LinearLayoutManager(rvList.context)
            rvList.adapter = adapter
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) rvList.adapter = null
            })
            return ListManager(adapter, viewModel, listConfig)
        }
    }

    fun setLoadEnabled(enabled: Boolean): ListManager<T> {
        if (enabled) viewModel.listState.refreshEvent.value = RefreshState(FIRST_PAGE, this)
        return this
    }

    override fun onSuccess(list: List<T>) {
        adapter.setList(list)
    }

    /** A failed load leaves the rows as they are. */
    override fun onFail(response: NetResponse<List<T>>) {}
}
