/*
 * Vertical text ticker that gives each string passed to setTextList its own single-line TextView
 * child, then slides them in from the bottom and out the top every ten seconds. At construction it
 * shows one placeholder string without flipping. getCurrentText hides that placeholder from
 * callers by returning null for it.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.zaldavik.drama.AppContextProvider
import com.zaldavik.drama.R

class Tigompet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    @JvmField
    val texts = ArrayList<String>()

    init {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        flipInterval = 10000

        // Loading the placeholder starts flipping inside setTextList, so stopFlipping must follow
        // to keep the placeholder still.
        setTextList(listOf(AppContextProvider.getString(R.string.leasdeput)))

        stopFlipping()
    }

    fun getCurrentText(): String? {
        // Returns null when the displayed index has no stored text or when the text equals the
        // placeholder.
        return texts.getOrNull(displayedChild)?.takeIf { it != AppContextProvider.getString(R.string.leasdeput) }
    }

    fun setTextList(newTexts: List<String>) {
        if (newTexts.isNotEmpty()) {
            // ArrayList equality compares elements in order, so an unchanged list neither rebuilds
            // the children nor restarts flipping. An empty list is ignored and keeps the old
            // texts.
            if (texts != newTexts) {
                texts.clear()
                texts.addAll(newTexts)
                removeAllViews()
                texts.forEach { text ->
                    val textView = TextView(context).apply {
                        setSingleLine()
                        ellipsize = TextUtils.TruncateAt.END
                        this.text = text

                        textSize = 14f
                        setTextColor(AppContextProvider.getColor(R.color.invoitua))
                        gravity = Gravity.CENTER_VERTICAL
                        // Padding values are raw pixels, not dp.
                        setPadding(16, 8, 16, 8)
                    }
                    addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                if (texts.isNotEmpty() && childCount != 0) startFlipping()
            }
        }
    }
}
