/*
 * Shows channel range rows in a selectable list, looking up each inflated row's child views into a
 * ChannelRowBinding when its view holder is built. bindItem styles the label by the item's
 * selected flag and hides the indicator only on the first row. It prints the item's first and
 * second values as one number or as a range. If the layout lacks a required child view, creating
 * the holder throws.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class PageAdapter2 : SelectableListAdapter<PageItem, RecyclerView.ViewHolder>() {

    inner class ChannelViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.gringende, parent, false)
    ) {
        val binding: ChannelRowBinding = bindRow(itemView)
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChannelViewHolder(parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: PageItem?) {
        val holder = holder as ChannelViewHolder
        // A null item returns early, so a recycled holder keeps its previous content.
        val channel = item ?: return
        with(holder.binding) {
            label.isSelected = channel.selected
            runCatching {
                if (position == 0) ViewUtils3.makeGone(indicator)
                else ViewUtils3.makeVisible(indicator)
            }
            if (channel.selected) TextStyler.applySelectedStyle(label) else TextStyler.applyNormalStyle(label)
            val start = channel.first
            val end = channel.second
            // For example first 1 and second 10 give "1-10", while 5 and 5 give "5".
            label.text = if (start == end) start.toString() else "$start-$end"
        }
    }

    private fun bindRow(view: View): ChannelRowBinding {
        val row: LinearLayout? = ViewBindings.findChildViewById(view, R.id.channel_linear_row)
        // The row is only checked for presence; the binding uses the root view cast to
        // LinearLayout instead.
        if (row == null) missingView(view, R.id.channel_linear_row)
        val label: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.excluviva) ?: missingView(view, R.id.excluviva)
        val indicator: View = ViewBindings.findChildViewById(view, R.id.unbeaatio) ?: missingView(view, R.id.unbeaatio)
        val selectedBar: View = ViewBindings.findChildViewById(view, R.id.view_primary) ?: missingView(view, R.id.view_primary)
        return ChannelRowBinding(view as LinearLayout, label, indicator, selectedBar)
    }

    // Reports the first required child view that the inflated row lacks
    private fun missingView(view: View, id: Int): Nothing {
        // getResourceName yields the full package:type/entry name, which is added to the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + resourceName)
    }
}
