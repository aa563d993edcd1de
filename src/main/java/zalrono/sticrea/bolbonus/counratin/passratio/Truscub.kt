/*
 * Builds a fixed placeholder for the EMPTY control-view slot: a centered icon stacked above a
 * short centered text, on a solid background color. Every child is created once in the init block.
 * Binding new drama data never touches them, so the view looks the same for every item it is used
 * for.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.zaldavik.drama.ControlViewItem
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.R
import com.zaldavik.drama.dpToPx

import j.drama.play.jowosdk.entity.response.DramaInfo

class Truscub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), ControlViewItem {

    init {
        // Defaults run first so the vertical orientation and centering are in place before any
        // child is added.
        setupLayoutDefaults(context)

        // icon
        val icon = ImageView(context).apply {
            setImageResource(R.drawable.dispurag)
        }

        // The destructuring pairs the icon with its own params; the gravity centers it
        // horizontally within the vertical layout.
        val (iconView, iconParams) = icon to LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).also { params ->
            params.gravity = Gravity.CENTER
        }

        // nothing text
        val (textView, textParams) = AppCompatTextView(context).apply {
            setText(R.string.enltil)
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.invoitua))
            textSize = 14f
        } to LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).also { params ->
            params.gravity = Gravity.CENTER
            // Margins are converted from dp so the spacing stays the same across screen densities;
            // the zero bottom margin leaves no gap under the text.
            params.setMargins(
                20.dpToPx(),
                8.dpToPx(),
                20.dpToPx(),
                0
            )
        }

        // The order of the two additions sets the stacking order, with the icon on top and the
        // text below it.
        addView(iconView, iconParams)
        addView(textView, textParams)
    }

    /**
     * Setup default layout properties
     */
    private fun setupLayoutDefaults(context: Context) {
        setBackgroundColor(context.getColor(R.color.seceda))
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * The fragment, drama and index are all ignored, so rebinding never changes what is shown.
     */
    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {
        // not display anything
    }

    override fun getControlViewType(): ControlViewType = ControlViewType.EMPTY
}
