package com.gb.lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter of one row layout; convert fills a row from its item.
 */
abstract class BaseSingleAdapter<T>(private val layoutId: Int) : RecyclerView.Adapter<BaseViewHolder>() {
    val data = mutableListOf<T>()
    private var recyclerView: RecyclerView? = null
    private var onItemClick: ((View, BaseViewHolder, Int) -> Unit)? = null

    abstract fun convert(holder: BaseViewHolder, item: T, position: Int)

    fun setOnItemClickListener(listener: (view: View, holder: BaseViewHolder, position: Int) -> Unit) {
        onItemClick = listener
    }

    fun getItem(position: Int): T = data[position]

    fun setList(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun context(): Context = recyclerView!!.context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        holder.itemView.setOnClickListener { view ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(view, holder, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, data[position], position)
    }
}
