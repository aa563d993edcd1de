/*
 * Binds DramaSummary items to AdItemBinding rows: it loads the cover with Glide, sets the title,
 * shows a rank icon only for ranks 1 and 2, and picks the thumbnail drawable by whether the item
 * is dubbed. The base adapter calls createViewHolder to build rows and bindItem to fill them; null
 * items are skipped.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ShortPlayAdapter2 :
    BaseListAdapter2<DramaSummary, ShortPlayAdapter2.ItemViewHolder>(0) {

    override fun bindItem(holder: ItemViewHolder, position: Int, item: DramaSummary?) {
        val u = item
        StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
        // A null item leaves a recycled row showing whatever was bound to it before.
        if (u == null) {
            return
        }
        val binding = holder.binding

        val requests = com.bumptech.glide.Glide.with(binding.rootLayout)
        StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
        // Calling into on the same image view replaces any earlier request left from a recycled
        // row.
        CoverRequests.forItem(requests, u).into(binding.shapedImage)

        binding.textView.text = u.resolveTitle()

        val ranks = binding.rootLayout.context
        // Any other rank clears the drawable so a reused row does not keep an old icon.
        when (u.rank) {
            1 -> binding.iconImage.setImageDrawable(ranks.getDrawable(R.drawable.arcadebl))
            2 -> binding.iconImage.setImageDrawable(ranks.getDrawable(R.drawable.griviv))
            else -> binding.iconImage.setImageDrawable(null)
        }
        StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)

        // Visibility follows the same ranks; for example, rank 3 makes the icon GONE.
        if (u.rank == 1 || u.rank == 2) {
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.iconImage.visibility = View.GONE
        }
        binding.thumbnailImage.setImageDrawable(ranks.getDrawable(if (u.isDubbed()) R.drawable.adopers else R.drawable.recrib))
    }

    override fun createViewHolder(context: Context, group: ViewGroup, i: Int): ItemViewHolder {
        StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
        StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
        return ItemViewHolder(group)
    }

    inner class ItemViewHolder private constructor(val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        constructor(group: ViewGroup) : this(AdItemBinding.inflate(LayoutInflater.from(group.context), group)) {
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
        }
    }
}
