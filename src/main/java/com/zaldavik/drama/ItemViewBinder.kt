/*
 * Binds a DramaSummary into a lazily created ThornteBinding, setting the title, subtitle and a
 * rounded cover image. Unbinding loads a fixed drawable into the placeholder view.
 */
package com.zaldavik.drama

import android.view.View

class ItemViewBinder(contextHolder: ItemCallback2) : AbstractAdViewHolder(contextHolder, 4) {
    // Gebruik direct de gegenereerde binding
    private val bindingLazy: EntryDao =
        viewBinding(ThornteBindingFactory)

    val binding: ThornteBinding get() = bindingLazy.getBinding() as ThornteBinding

    override fun getLayoutId(): Int {
        // Returns the view id of the bound container, not a layout resource.
        return binding.container.getId()
    }

    override fun unbindView(view: View) {
        val binding = this.binding
        // Gebruik de direct toegankelijke IDs
        com.bumptech.glide.Glide.with(view).load(R.drawable.sprawis)
            .into(binding.placeholder)
    }

    override fun bindView(view: View, data: Any) {
        // data must be a DramaSummary, or the cast throws ClassCastException.
        val shortItem = data as DramaSummary
        val binding = this.binding
        binding.titleView.setText(shortItem.title)
        binding.subtitleView.setText(shortItem.subtitle)

        // Laad de afbeelding
        val query = com.bumptech.glide.Glide.with(view)
        // The cover is center-cropped first, then given corners with an 8 dp radius converted to
        // pixels.
        PermissionUtils.buildResult(query, shortItem.sourceId, shortItem.coverUrl)
            .transform(CenterCropTransform(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dpToPx(8)))
            .into(this.binding.image)
    }
}
