/*
 * Binds one DramaSummary into a card whose views come from an AllevscanBinding. bindView fills the
 * title texts and loads the cover through Glide, while unbindView loads a fixed drawable into the
 * binding's imageView. The binding is created once per holder through viewBinding and reused on
 * every bind.
 */
package com.zaldavik.drama

import android.view.View
import com.bumptech.glide.Glide

class DramaItemBinder(holder: ItemCallback2) : AbstractAdViewHolder(holder, 1) {

    init {
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
    }

    private val cardBinding = viewBinding(AllevscanBindingFactory)

    override fun bindView(view: View, item: Any?) {
        // The cast throws ClassCastException for any other item type, and also for null.
        val dramaItem = (item as DramaSummary)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        //绑定数据
        val binding = (cardBinding.getBinding() as AllevscanBinding)
        binding.titleText.text = dramaItem.title
        binding.subtitleText.text = dramaItem.title
        binding.durationText.text = dramaItem.subtitle

        // Glide.with(view) ties the request to the view's lifecycle.
        val requestManager = Glide.with(view)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        // 加载图片
        PermissionUtils.buildResult(
            requestManager,
            dramaItem.primaryUrl(),
            dramaItem.fallbackUrl()
        ).into(binding.coverImage)
    }

    override fun getLayoutId(): Int? {
        return (cardBinding.getBinding() as AllevscanBinding).actionView.id
    }

    override fun unbindView(view: View) {
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        Glide.with(view)
            .load(R.drawable.anchoainag)
            .into((cardBinding.getBinding() as AllevscanBinding).imageView)
    }
}
