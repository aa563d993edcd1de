/*
 * Binds a DramaSummary to a list item: it sets the title and subtitle text and loads the cover
 * through Glide with a center crop and 8dp rounded corners. On unbind it loads a fixed drawable
 * into the image view.
 */
package com.zaldavik.drama

import android.view.View
import com.bumptech.glide.Glide

class ItemViewHolder3(callback: ItemCallback2) : AbstractAdViewHolder(callback, 3) {
	private val bindingHolder = createSubscription(ViewBindingInflateFunction)
	override fun bindView(view: View, o: Any) {
		// Throws ClassCastException when the bound item is not a DramaSummary.
		val item = o as DramaSummary
		val views = binding
		views.titleView.text = item.title
		views.subtitleView.text = item.subtitle
		val requestManager = Glide.with(view)
		PermissionUtils.buildResult(requestManager, item.id, item.coverUrl).transform(
				CenterCropTransform(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dpToPx(8))
		).into(views.coverView)
	}
	/**
	 * Casts on every access, so the holder's binding must be a TypiplifBinding.
	 */
	val binding: TypiplifBinding
		get() = bindingHolder.getBinding() as TypiplifBinding
	override fun getLayoutId(): Int? {
		return binding.rootLayout.id
	}
	override fun unbindView(view: View) {
		Glide.with(view).load(R.drawable.gadrusio).into(binding.imageView)
	}
}
