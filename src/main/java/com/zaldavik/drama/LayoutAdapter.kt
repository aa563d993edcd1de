/*
 * Adapter whose rows all inflate the same layoutRes; binding only hands each holder to
 * onItemClick, if one is set.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * LayoutAdapter: 简化的RecyclerView适配器基类
 */
open class LayoutAdapter(
    val layoutRes: Int
) : BaseListAdapter<Int, LayoutAdapter.ItemViewHolder>(0), Marker6 {
    @JvmField
    var onItemClick: ((ItemViewHolder) -> Unit)? = null

    /**
     * Runs at bind time, not on tap; the Int item is ignored.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, item: Int?) {
        val function = onItemClick
        function?.invoke(holder)
    }

    /**
     * Final, so subclasses vary rows only through layoutRes; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    final override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
