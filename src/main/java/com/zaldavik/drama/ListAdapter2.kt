/*
 * Adapts DramaSummary items into RecyclerView rows built from AdItemBinding. createViewHolder
 * makes a new ItemViewHolder from the parent for each row. bindItem casts the holder back, loads
 * the item's image through Glide and PermissionUtils.resolveResult into the shaped image, sets the
 * title text, and chooses one of two thumbnail drawables by whether the item is dubbed.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class ListAdapter2 : BaseListAdapter2<DramaSummary, RecyclerView.ViewHolder>(0) {

    inner class ItemViewHolder private constructor(val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        constructor(parent: ViewGroup) : this(
            AdItemBinding.inflate(LayoutInflater.from(parent.context), parent).also {
                val obfuscated = byteArrayOf()
                val key = ByteKeys.key
                val decoded = obfuscated.xorDecode(key)
                val decoded2 = byteArrayOf().xorDecode(key)
                val decoded3 = byteArrayOf().xorDecode(key)
            }
        )
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        val obfuscated = byteArrayOf()
        val key = ByteKeys.key
        val decoded = obfuscated.xorDecode(key)
        val decoded2 = byteArrayOf().xorDecode(key)
        return ItemViewHolder(parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: DramaSummary?) {
        // The cast assumes every holder came from createViewHolder; a holder of any other type
        // throws ClassCastException.
        val itemHolder = holder as ItemViewHolder
        val obfuscated = byteArrayOf()
        val key = ByteKeys.key
        val decoded = obfuscated.xorDecode(key)
        // A null item leaves the recycled row showing whatever image, title and thumbnail it last
        // had, because nothing is cleared.
        if (item != null) {
            val binding = itemHolder.binding

            val requestManager = Glide.with(binding.rootLayout)
            val decoded2 = byteArrayOf().xorDecode(key)
            PermissionUtils.resolveResult(requestManager, item)
                .into(binding.shapedImage)

            binding.textView.text = item.resolveTitle()

            val thumbnailDrawable = if (item.isDubbed()) R.drawable.adopers else R.drawable.recrib
            val thumbnailImage = binding.rootLayout.context.getDrawable(thumbnailDrawable)
            binding.thumbnailImage.setImageDrawable(thumbnailImage)
        }
    }
}
