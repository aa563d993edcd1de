/*
 * Shows a rating sheet that cannot be cancelled, with five tappable stars and a starting rating of
 * four. createBinding inflates the layout and checks that its children exist. initViews wires the
 * two buttons and builds the stars. Each star tap calls updateRating, which stores the rating and
 * redraws the stars. Only the confirm text view passes currentRating to ratingCallback before
 * dismissing; the image view closes the sheet without calling it.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class RatingDialog(context: Context) :
    BottomSheetBase<DetailItemBinding>(context, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), 2) {

    /**
     * Receives the chosen rating when the confirm text is tapped. The default does nothing, so a
     * caller must replace it to get the result.
     */
    @JvmField
    var ratingCallback: (Int) -> Unit = {}

    /**
     * Holds the star images in display order, so list index i is star number i + 1. updateRating
     * depends on this order.
     */
    @JvmField
    val starViews = ArrayList<ImageView>()

    /**
     * Starts at 4 to match the first drawing, where only the fifth star is dimmed.
     */
    @JvmField
    var currentRating = 4

    override fun getWidthRatio(): Float = 0.911f

    // Looks up every required child view and reports the first one that is missing.
    override fun createBinding(): DetailItemBinding {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, which
        // is later cast to ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.ovemen, null, false)
        // missingId is set to each id just before that id is looked up, so when a lookup fails it
        // still holds the failing id. For example, if excluviva is absent, the chain exits with
        // missingId equal to R.id.excluviva.
        var missingId = R.id.appcompattextview_temp
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appcompattextview_temp) != null) {
            missingId = R.id.coherg
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.coherg)
            if (layout != null) {
                missingId = R.id.excluviva
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.excluviva) != null) {
                    missingId = R.id.fibrstar
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fibrstar)
                    if (imageView != null) {
                        missingId = R.id.onboarding_appcompattextview_main
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.onboarding_appcompattextview_main) != null) {
                            missingId = R.id.privaaus
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privaaus) != null) {
                                missingId = R.id.relaccum
                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.relaccum) != null) {
                                    missingId = R.id.scrudob
                                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.scrudob)
                                    if (textView != null) {
                                        missingId = R.id.search_appcompattextview_top_694
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.search_appcompattextview_top_694) != null) {
                                            // Only the root, the coherg container, the fibrstar
                                            // image and the scrudob text are kept in the binding.
                                            // The other ids are checked for presence only.
                                            return DetailItemBinding(view as ConstraintLayout, layout, imageView, textView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point means a lookup failed, and the exception message ends with that
        // view's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    override fun initViews() {
        StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        // Back presses and outside taps cannot close the sheet, so within this class only the two
        // click handlers below dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        // If no star was tapped, the callback receives the starting rating of 4.
        binding.textView.setOnClickListener { ratingCallback(currentRating); dismiss() }
        binding.imageView.setOnClickListener { dismiss() }
        
        // 创建星星评分
        createStarRating()
    }

    /**
     * Builds five stars into binding.layout. Each star sits centered in its own wrapper, 48dp
     * wide, so the row width grows with the star count.
     */
    private fun createStarRating() {
        val starContainer = binding.layout
        
        for (i in 0 until 5) {
            // The fifth star starts dimmed
            val isLast = i == 4
            val starView = ImageView(context)
            starView.setImageResource(R.drawable.specispark)
            if (isLast) {
                starView.alpha = 0.5f
            }
            starViews.add(starView)

            val wrapper = LinearLayout(context)
            wrapper.gravity = Gravity.CENTER_HORIZONTAL
            wrapper.addView(
                starView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            val params = LinearLayout.LayoutParams(DimensionUtils.dpToPx(48), ViewGroup.LayoutParams.WRAP_CONTENT)
            starContainer.addView(wrapper, params)
        }
        
        // Listeners are attached once all stars exist. The star at index i sets rating i + 1, so
        // the leftmost star gives 1 and the rightmost gives 5.
        starViews.forEachIndexed { index, starView ->
            starView.setOnClickListener {
                updateRating(index + 1)
            }
        }
    }

    /**
     * Lights every star whose index is below rating and dims the rest. For example,
     * updateRating(3) sets indices 0 to 2 to alpha 1 and indices 3 and 4 to 0.5. Only the star
     * listeners call it, always with a value from 1 to 5.
     */
    private fun updateRating(rating: Int) {
        currentRating = rating
        for (i in starViews.indices) {
            if (i < rating) {
                // 选中的星星变成高亮
                starViews[i].alpha = 1.0f
            } else {
                // 未选中的星星保持半透明
                starViews[i].alpha = 0.5f
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
