/*
 * Adapter that keeps one selected position, keeping each item's selected flag and the stored index
 * in step and redrawing the rows that change.
 */
package com.zaldavik.drama

import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView

abstract class SelectableListAdapter<T : ListItem, VH : RecyclerView.ViewHolder> : BaseListAdapter2<T, VH>(0) {
    @JvmField
    var _selectedPosition: Int = -1

    val selectedPosition: Int get() = _selectedPosition

    fun setSelectedPosition(selected: Int) {
        // Reselecting the current position returns early, so no row is redrawn.
        if (_selectedPosition == selected) return
        byteArrayOf().xor(ByteKeys.key)
        byteArrayOf().xor(ByteKeys.key)
        byteArrayOf().xor(ByteKeys.key)
        val selectedItem = this.getItem(selected)
        selectedItem?.selected = true
        notifyItemChanged(selected)

        // The old row is cleared after the new one is marked; at -1 there is no old row.
        if (_selectedPosition != -1) {
            val oldSelectedItem = this.getItem(_selectedPosition)
            oldSelectedItem?.selected = false
            notifyItemChanged(_selectedPosition)
        }
        _selectedPosition = selected
    }

    @MainThread
    override fun submitList(list: List<T>?) {
        super.submitList(list)
        if (list != null) {
            // If several items are flagged, the last index wins; if none are, or the list is null,
            // the earlier position is kept.
            list.forEachIndexed { index, t ->
                if (t.selected) {
                    _selectedPosition = index
                }
            }
        }
    }
}
