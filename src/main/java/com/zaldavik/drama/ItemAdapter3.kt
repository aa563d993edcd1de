package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Drama cards of a grid's second section (three to a row): cover and title. */
class ItemAdapter3 : BaseListAdapter2<DramaSummary, ItemAdapter3.ItemViewHolder>(0) {

    override fun bindItem(holder: ItemViewHolder, position: Int, item: DramaSummary?) {
        if (item == null) {
            return
        }
        val binding = holder.binding
        CoverRequests.forItem(com.bumptech.glide.Glide.with(binding.rootLayout), item).into(binding.shapedImage)
        binding.textView.text = item.resolveTitle()
        binding.iconImage.visibility = View.GONE
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(AdItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    class ItemViewHolder(val binding: AdItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
