/*
 * Drives a paged list in which each page shows a title, subtitle, icon, rounded cover image, an
 * optional native ad, a next button and a page indicator. createViewHolder always builds a
 * PageViewHolder, whose init looks up every required child view and packs the used ones into
 * ItemBinding3. bindItem fills those views from an ItemModel: left is a drawable resource where 0
 * means none, right and bottom are formatted text, and a non-null style requests a native ad
 * layout. The next button and the indicator both depend on the current item count, so they are
 * reset on every bind.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.indicator.IndicatorView
import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear

class PageAdapter(val hideNextButton: Boolean) : BaseListAdapter2<ItemModel, RecyclerView.ViewHolder>(0) {

    /**
     * When h is null nothing is bound and the recycled holder keeps whatever it showed before. The
     * cast to PageViewHolder holds because createViewHolder returns no other holder type.
     */
    override fun bindItem(p: RecyclerView.ViewHolder, pos: Int, h: ItemModel?) {
        val c = p as PageViewHolder
        val model = h as ItemModel?
        val byteArray = byteArrayOf()
        StringDecoder.xorDecode(byteArray, ByteKeys.key2)

        if (model != null) {
            val binding = c.binding
            binding.titleText.text = AppContextProvider.getFormattedString(model.right)
            binding.subtitleText.text = AppContextProvider.getFormattedString(model.bottom)

            val iconImage = binding.iconImage
            val coverImage = binding.coverImage

            // Clearing through Glide cancels any load still pending for this recycled view, so an
            // earlier page's image cannot arrive after both drawables are set to null.
            if (model.left == 0) {
                Glide.with(coverImage).clear(coverImage)
                iconImage.setImageDrawable(null)
                coverImage.setImageDrawable(null)
            } else {
                // The same resource is set directly on the icon and loaded through Glide into the
                // cover, center-cropped with corners of 8 dp converted to pixels.
                iconImage.setImageResource(model.left)
                Glide.with(coverImage)
                    .load(model.left)
                    .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
                    .into(coverImage)
            }

            // The ad layout is prepared only when the adapter's context is a ComponentActivity and
            // the model has a style; otherwise this step is skipped.
            val activity = requireContext() as? ComponentActivity
            if (activity != null) {
                val style = model.style
                if (style != null) {
                    NativeAdManager.instance.let {
                        val b = byteArrayOf()
                        StringDecoder.xorDecode(b, ByteKeys.key2)
                        NativeLayoutBinder.prepareView(activity, activity, style, binding.adContainer)
                    }
                }
            }

            val nextButton = binding.nextButton
            // With hideNextButton the button is disabled and INVISIBLE on every page. It still
            // takes its layout space, and its label is left unchanged.
            if (hideNextButton) {
                nextButton.isEnabled = false
                nextButton.visibility = View.INVISIBLE
            } else {
                // For example, with 5 items, pos 4 gets R.string.simlea and is hidden, while pos 0
                // to 3 get R.string.versctin and are shown. Both branches set enabled and
                // visibility because a holder that last showed the final page can be reused for an
                // earlier one.
                val isLast = pos == getItemCount() - 1
                nextButton.setText(if (isLast) R.string.simlea else R.string.versctin)
                if (isLast) {
                    nextButton.isEnabled = false
                    nextButton.visibility = View.INVISIBLE
                } else {
                    nextButton.isEnabled = true
                    nextButton.visibility = View.VISIBLE
                }
            }

            // The indicator is set up from scratch on every bind: count sets the number of dots
            // and pos marks the current one, so with 3 items and pos 1 the middle dot is current.
            // notifyDataChanged applies these settings.
            val count = getItemCount()
            val indicator = binding.indicator
            indicator.setPageSize(count)
            indicator.setCurrentPosition(pos)
            indicator.setIndicatorStyle(4)
            indicator.setSlideMode(0)
            indicator.setSliderColor(
                AppContextProvider.getColorValue(R.color.refervasiv),
                AppContextProvider.getColorValue(R.color.grievllian)
            )
            indicator.setSliderWidth(DimensionUtils.dpToPx(6), DimensionUtils.dpToPx(18))
            indicator.setSliderHeight(DimensionUtils.dpToPx(6))
            indicator.setSliderGap(DimensionUtils.dpToPx(4))
            indicator.notifyDataChanged()
        }
    }

    /**
     * ctx and viewType are ignored, so every row uses the same layout.
     */
    override fun createViewHolder(ctx: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b1 = byteArrayOf()
        StringDecoder.xorDecode(b1, ByteKeys.key2)
        val b = byteArrayOf()
        StringDecoder.xorDecode(b, ByteKeys.key2)
        return PageViewHolder(parent)
    }

    inner class PageViewHolder(holder: ViewGroup) : RecyclerView.ViewHolder(
        StringUtils2.inflateView(holder, R.layout.tensoak, holder, false)
    ) {
        val binding: ItemBinding3

        init {
            val v = itemView

            // Every view of the layout is required; a missing one fails with its resource name.
            fun missingView(id: Int): Nothing {
                val resourceName = v.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key2) + resourceName)
            }

            // The Barrier, managerat, messaging_shapeableimageview_small and shadelat lookups only
            // check that these views exist; their results are not put into the binding.
            ViewBindings.findChildViewById<Barrier>(v, R.id.admstran) ?: missingView(R.id.admstran)
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.awaaze)
                ?: missingView(R.id.awaaze)
            val textView = ViewBindings.findChildViewById<TextView>(v, R.id.covubl)
                ?: missingView(R.id.covubl)
            val irosmear = ViewBindings.findChildViewById<Irosmear>(v, R.id.disdaall)
                ?: missingView(R.id.disdaall)
            val firstAppTextView = ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.excluviva)
                ?: missingView(R.id.excluviva)
            ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.managerat) ?: missingView(R.id.managerat)
            ViewBindings.findChildViewById<ShapeableImageView>(v, R.id.messaging_shapeableimageview_small)
                ?: missingView(R.id.messaging_shapeableimageview_small)
            val secondAppTextView = ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.privaaus)
                ?: missingView(R.id.privaaus)
            val shapeableImage = ViewBindings.findChildViewById<ShapeableImageView>(v, R.id.relaccum)
                ?: missingView(R.id.relaccum)
            ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.shadelat) ?: missingView(R.id.shadelat)
            val indicatorView = ViewBindings.findChildViewById<IndicatorView>(v, R.id.submtoc)
                ?: missingView(R.id.submtoc)

            // The cast requires the inflated root view to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            binding = ItemBinding3(
                v as ConstraintLayout,
                imageView,
                textView,
                irosmear,
                firstAppTextView,
                secondAppTextView,
                shapeableImage,
                indicatorView
            )
            val t = byteArrayOf()
            StringDecoder.xorDecode(t, ByteKeys.key2)
            val b = byteArrayOf()
            StringDecoder.xorDecode(b, ByteKeys.key2)
            val b0 = byteArrayOf()
            StringDecoder.xorDecode(b0, ByteKeys.key2)
        }
    }
}
