/*
 * Renders onboarding slides in a RecyclerView adapter. Each SlideItem supplies an image, two
 * string resources and an optional ad configuration, and bindItem pushes them into a
 * SlideViewHolder's binding. The view holder inflates its layout and resolves its child views by
 * id up front, failing fast with a NullPointerException that names the first id not found.
 * bindItem also sizes a page indicator to the adapter's item count, so each page's indicator shows
 * that page's position among all pages. The baseCr flag, fixed at construction, decides whether
 * the title text gets extra padding, a background and a text color.
 */
package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.AppContextProvider
import com.zaldavik.drama.BaseListAdapter2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.DimensionUtils
import com.zaldavik.drama.IndicatorLayoutBinding
import com.zaldavik.drama.StringUtils2
import com.zaldavik.drama.R
import com.zaldavik.drama.SlideItem
import com.zaldavik.drama.HiddenColor
import com.zaldavik.drama.StringDecoder
import com.zhpan.indicator.IndicatorView
import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear

class SlideAdapter(
    val baseCr: Boolean,
    @JvmField
    val slides: List<SlideItem>,
) : BaseListAdapter2<SlideItem, SlideAdapter.SlideViewHolder>(0) {
    init {
        // 从末尾查找最后一个带广告配置的页面，结果未使用。
        slides.indexOfLast { it.adConfig != null }
    }

    /**
     * Every view type yields the same holder; context and viewType are not consulted.
     */
    final override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): SlideViewHolder {
        return SlideViewHolder(parent)

    }

    /**
     * A null item leaves the recycled holder showing whatever it was last bound to. Otherwise the
     * holder is filled from the item, the title is styled and the indicator is rebuilt for this
     * position.
     */
    final override fun bindItem(holder: SlideViewHolder, position: Int, item: SlideItem?) {
        if (item == null) return
        val binding = holder.binding

        binding.iconImage.setImageResource(item.imageRes)
        binding.subtitleText.text = AppContextProvider.getFormattedString(item.titleRes)
        binding.actionText.text = AppContextProvider.getFormattedString(item.bodyRes)
        // Pages without an ad configuration collapse the ad container with GONE, so it takes no
        // layout space.
        binding.contentView.visibility = if (item.adConfig != null) View.VISIBLE else View.GONE

        binding.titleText.let { textView ->
            if (!baseCr) {
                textView.run {
                    setPadding(DimensionUtils.dpToPx(8), 0, DimensionUtils.dpToPx(8), 0)
                    setBackgroundResource(R.drawable.motiaph)
                    setTextColor(HiddenColor.parse(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), Color.WHITE))
                }
            }

            // The last page gets a different label from all earlier ones. For example, with four
            // slides position 3 uses simlea, and positions 0 to 2 use versctin.
            binding.titleText.setText(
                if (position == itemCount - 1) {
                    R.string.simlea
                } else {
                    R.string.versctin
                }
            )
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // The indicator is reconfigured on every bind because a recycled holder may have shown
            // another page. The page count comes from itemCount and the current dot from position.
            // Slider colors and dp sizes follow, and notifyDataChanged then redraws with the new
            // settings.
            binding.indicator.let { indicator ->
                indicator.setPageSize(itemCount)
                indicator.setCurrentPosition(position)
                indicator.setIndicatorStyle(4)
                indicator.setSlideMode(0)
                indicator.setSliderColor(
                    AppContextProvider.getColorValue(R.color.denomgita),
                    AppContextProvider.getColorValue(R.color.guide_indicator_selected_color),
                )
                // Two widths are given, 6dp then 18dp, against one 6dp height and a 4dp gap.
                indicator.setSliderWidth(DimensionUtils.dpToPx(6), DimensionUtils.dpToPx(18))
                indicator.setSliderHeight(DimensionUtils.dpToPx(6))
                indicator.setSliderGap(DimensionUtils.dpToPx(4))
                indicator.notifyDataChanged()
            }
        }
    }

    /**
     * Inflates the merntag layout against the parent without attaching it, as RecyclerView
     * requires. The children are then bound once, so bindItem never has to look them up.
     */
    inner class SlideViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(StringUtils2.inflateView(parent, R.layout.merntag, parent, false)) {
        @JvmField
        val binding: IndicatorLayoutBinding

        init {
            val view = itemView
            // missingId is advanced before each lookup. When a lookup fails, the exception
            // therefore names exactly the id that was being checked.
            var missingId = R.id.admstran
            var bound: IndicatorLayoutBinding? = null
            // The admstran and explore_irosmear_default lookups only check that the views are
            // present; those views are not kept in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.admstran) != null) {
                missingId = R.id.covubl
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.covubl)
                if (titleText != null) {
                    missingId = R.id.disdaall
                    val contentView = ViewBindings.findChildViewById<Irosmear>(view, R.id.disdaall)
                    if (contentView != null) {
                        missingId = R.id.excluviva
                        val excluvivaText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.excluviva)
                        if (excluvivaText != null) {
                            missingId = R.id.explore_irosmear_default
                            if (ViewBindings.findChildViewById<Irosmear>(view, R.id.explore_irosmear_default) != null) {
                                missingId = R.id.privaaus
                                val privaausText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privaaus)
                                if (privaausText != null) {
                                    missingId = R.id.relaccum
                                    val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.relaccum)
                                    if (iconImage != null) {
                                        missingId = R.id.submtoc
                                        val indicator = ViewBindings.findChildViewById<IndicatorView>(view, R.id.submtoc)
                                        if (indicator != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with any other root type would throw
                                            // ClassCastException here.
                                            bound = IndicatorLayoutBinding(
                                                view as ConstraintLayout,
                                                titleText,
                                                contentView,
                                                excluvivaText,
                                                privaausText,
                                                iconImage,
                                                indicator
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any missing child leaves bound null. Construction then fails with a
            // NullPointerException whose message ends with that id's resource name; for example,
            // if relaccum is absent, its name is appended.
            if (bound == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
            }
            binding = bound
        }
    }
}
