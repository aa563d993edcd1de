/*
 * Tells DiffUtil that two PlayRecords are the same item when source and pageIndex match, and that
 * they are unchanged when createdAt and cancelable also match.
 */
package com.zaldavik.drama

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<PlayRecord>() {
    override fun areItemsTheSame(oldItem: PlayRecord, newItem: PlayRecord): Boolean {
        return oldItem.source == newItem.source && oldItem.pageIndex == newItem.pageIndex
    }

    override fun areContentsTheSame(oldItem: PlayRecord, newItem: PlayRecord): Boolean {
        return oldItem.createdAt == newItem.createdAt && oldItem.cancelable == newItem.cancelable
    }
}
