/*
 * Shows QualityItem options as text rows in a RecyclerView list built on SelectableListAdapter.
 * Each row's holder inflates a ChanutioBinding, and bindItem marks the label as selected or not,
 * styles it through TextStyler and shows the option's key as its text. A null item leaves the
 * recycled row exactly as it was.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Адаптер для списка текстовых опций выбора.
 */
class SelectableTextAdapter : SelectableListAdapter<QualityItem, SelectableTextAdapter.TextViewHolder>() {

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(parent)
    }

    override fun bindItem(holder: TextViewHolder, position: Int, item: QualityItem?) {
        if (item != null) {
            holder.binding.label.apply {
                this.isSelected = item.selected
                when (item.selected) {
                    true -> TextStyler.applySelectedStyle(this)
                    false -> TextStyler.applyNormalStyle(this)
                }
                text = item.option.key
            }
        }
    }

    inner class TextViewHolder private constructor(
        val binding: ChanutioBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ChanutioBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
