/*
 * A placeholder control built entirely in code: a vertical, centred LinearLayout on a seceda
 * background, with the dispurag image above the enltil text. It reports the PLACEHOLDER type. Its
 * bindItemData does nothing, so its content is fixed at construction and is the same for every
 * item it is bound to.
 */
package zalrono.sticrea.bolbonus.desitim.infosanc

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ControlItemView
import com.zaldavik.drama.ControlViewType3
import com.zaldavik.drama.DimensionUtils
import com.zaldavik.drama.ParcelableRecord2
import com.zaldavik.drama.R

class Manuaens @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ControlItemView {

    init {
        setBackgroundColor(context.getColor(R.color.seceda))
        orientation = VERTICAL
        gravity = Gravity.CENTER


        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.dispurag)
        }
        // In a vertical LinearLayout, centre gravity on the child centres it horizontally.
        val imageLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        addView(imageView, imageLp)


        val textView = AppCompatTextView(context).apply {
            setText(R.string.enltil)
            gravity = Gravity.CENTER

            setTextColor(context.getColor(R.color.invoitua))
            // The textSize setter takes scaled pixels, so this is 14sp.
            textSize = 14f
        }
        val textLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            // The margins are 20dp left and right, 8dp above to separate the text from the image,
            // and none below.
            setMargins(DimensionUtils.dpToPx(20), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(20), 0)
        }
        addView(textView, textLp)
    }

    override fun getControlViewType(): ControlViewType3 {
        return ControlViewType3.PLACEHOLDER
    }

    /**
     * The body is empty by design of the placeholder: the record and index are ignored, so reusing
     * this view for another item shows the same content.
     */
    override fun bindItemData(
        premiumShortPlayFragment: BasePlayerFragment,
        premiumShortPlay: ParcelableRecord2,
        index: Int
    ) {
    }
}
