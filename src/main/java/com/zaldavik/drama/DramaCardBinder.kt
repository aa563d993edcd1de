/*
 * View holder that shows one DramaSummary in a card through a lazily bound LayoutBinding. bindView
 * fills the title, subtitle and cover, and unbindView puts the drawable back into placeholderView.
 */
package com.zaldavik.drama

import android.view.View
import com.bumptech.glide.Glide

internal class DramaCardBinder(
    host: ItemCallback2
) : AbstractAdViewHolder(host, 2) {
    private val bindingHolder = viewBinding { view: View -> LayoutBinding.bind(view) }

    private val binding: LayoutBinding get() = bindingHolder.getBinding() as LayoutBinding

    /**
     * Reading binding here binds the layout first.
     */
    override fun getLayoutId(): Int? = binding.root.id

    override fun bindView(view: View, raw: Any) {
        // Any item that is not a DramaSummary throws ClassCastException.
        val item = raw as DramaSummary
        binding.apply {
            titleView.text = item.title
            subtitleView.text = item.subtitle

            // CenterCrop runs before RoundedCorners, so the 4dp corners are cut on the cropped
            // image.
            PermissionUtils.resolveResult(Glide.with(view), item)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dpToPx(4)))
                .into(coverView)
        }
    }

    override fun unbindView(view: View) {
        Glide.with(view)
            .load(R.drawable.spatric)
            .into(binding.placeholderView)
    }
}
