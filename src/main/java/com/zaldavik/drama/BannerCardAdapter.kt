/*
 * Shows a list of DramaSummary items as a looping, auto-scrolling card banner in one RecyclerView
 * row. BannerViewHolder inflates the row and looks up its children into a BannerBinding.
 * onBindViewHolder then sizes the row and pager from the screen width, sets up pager, indicator
 * and callbacks, and builds the pages from the list. Across recycling, detaching copies
 * currentPosition into savedPosition, and the next bind jumps back to that page.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.zhpan.bannerview.BannerViewPager

@Deprecated("")
class BannerCardAdapter : BaseListAdapter<List<DramaSummary>, BannerCardAdapter.BannerViewHolder>(), Marker6 {

    /** Page the banner currently shows. */
    @JvmField
    var currentPosition = 0

    /** Page restored when the holder is bound again. */
    @JvmField
    var savedPosition = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): BannerViewHolder {
        return BannerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, item: List<DramaSummary>?) {
        // A null list leaves the holder as it was, with no pager set up.
        if (item == null) return
        val _binding = holder.binding
        val bannerHeight = DimensionUtils.dp(158)
        val defaultCoverDrawableId = R.drawable.truounc
        _binding.backgroundView.layoutParams.height = bannerHeight
        Glide.with(_binding.bannerImage).load(defaultCoverDrawableId).into(_binding.bannerImage)
        // Worked example on a 1080 px screen where dp(12) is 36: reveal width is (1080 *
        // 0.211).toInt() = 227, so page height is (1080 - 454 - 72) * 1.5 = 831. The pager height
        // therefore follows the width left for the centre page.
        val itemMarginSpace = (DimensionUtils.getScreenWidth() * 0.211f).toInt()
        val itemMargin = DimensionUtils.dp(12)
        val pageHeight = (DimensionUtils.getScreenWidth() - itemMarginSpace * 2 - itemMargin * 2) * 1.5f
        _binding.bannerPager.layoutParams.height = pageHeight.toInt()
        _binding.bannerPager.adapter = TagListAdapter(null)
        _binding.bannerPager.registerLifecycleObserver(null)
        _binding.bannerPager.setInterval(6000)
        _binding.bannerPager.setCanLoop(true)
        _binding.bannerPager.setPageMargin(itemMargin)
        _binding.bannerPager.setPageStyle(0)
        _binding.bannerPager.setRevealWidth(itemMarginSpace)
        // The click listener gets both the list and the pager, so a click can be matched to the
        // item behind it.
        _binding.bannerPager.setOnPageClickListener(MultiCallback(13, item, _binding.bannerPager))
        _binding.bannerPager.addPageTransformer(AlphaPageTransformer(2))
        _binding.bannerPager.setIndicatorStyle(4)
        _binding.bannerPager.setIndicatorSlideMode(4)
        _binding.bannerPager.setIndicatorSliderColor(
            AppContextProvider.getColorValue(R.color.invoitua),
            AppContextProvider.getColorValue(R.color.grievllian),
        )
        _binding.bannerPager.setIndicatorSliderWidth(DimensionUtils.dp(6), DimensionUtils.dp(18))
        _binding.bannerPager.setIndicatorHeight(DimensionUtils.dp(6))
        _binding.bannerPager.setIndicatorSliderGap(DimensionUtils.dp(4))
        _binding.bannerPager.setIndicatorMargin(DimensionUtils.dp(4), 0, 0, DimensionUtils.dp(4))
        // The page-change callback is given this adapter.
        _binding.bannerPager.registerOnPageChangeCallback(PageChangeListener4(this))
        // All settings above come before create, which builds the pages from the list.
        _binding.bannerPager.create(item)
        val position = savedPosition
        // Page 0 is skipped, since the pager starts there after create; the jump is not animated.
        if (position != 0) _binding.bannerPager.setCurrentItem(position, false)
    }

    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Saves the live page so the next onBindViewHolder can restore it after the row scrolls
        // back in.
        savedPosition = currentPosition
    }

    inner class BannerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(StringUtils2.inflateView(parent, R.layout.remotfor, parent, false)) {
        /** 视图绑定 */
        @JvmField
        val binding: BannerBinding = bindViews(itemView)

        // Looks up the required children; a missing one fails with its resource name.
        private fun bindViews(view: View): BannerBinding {
            // The four children are checked in order, and id always holds the last one tried, so
            // the error below names the first missing child. The fourth view is only checked for
            // presence and is not kept in the binding.
            var id = R.id.domiemen
            val background = ViewBindings.findChildViewById<View>(view, id)
            if (background != null) {
                id = R.id.geoeou
                val pager = ViewBindings.findChildViewById<BannerViewPager<*>>(view, id)
                if (pager != null) {
                    id = R.id.inninu
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (image != null) {
                        id = R.id.menu_bannerviewpager_temp
                        if (ViewBindings.findChildViewById<BannerViewPager<*>>(view, id) != null) {
                            return BannerBinding(view as ConstraintLayout, background, pager, image)
                        }
                    }
                }
            }
            // Reached only when a lookup returned null.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringCodec.decode(byteArrayOf(), StringKeys.KEY) + resourceName)
        }
    }
}
