/*
 * A static error page for the short-play SDK: a vertical, centred column on a solid background
 * that holds an image above a line of text, all built in code at construction. bindItemData
 * ignores the play it is given, so the page looks the same for every item, and the view reports
 * itself as the ERROR_PAGE control.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.DimensionUtils
import com.zaldavik.drama.R

class Teamende @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), PSSDK.IControlView {
    /**
     * Builds the caption from a fixed string resource, centred, at 14 sp in a fixed colour.
     */
    private fun createTextView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            setText(R.string.enltil)
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.invoitua))
            setTextSize(14f)
        }
    }

    private fun createImageView(): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.dispurag)
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(context.getColor(R.color.seceda))
        val errorImageView = createImageView()
        val errorTextView = createTextView()
        val imageLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // Added first, so with VERTICAL orientation the image sits above the caption.
        addView(errorImageView, imageLayoutParams)
        // The caption gets 20 dp on each side and 8 dp above to separate it from the image; both
        // sizes are converted to pixels first.
        val textLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            val spacingBetweenElements = DimensionUtils.dpToPx(20)
            val topSpacing = DimensionUtils.dpToPx(8)
            setMargins(
                spacingBetweenElements,
                topSpacing,
                spacingBetweenElements,
                0
            )
        }
        addView(errorTextView, textLayoutParams)
    }

    override fun bindItemData(
        shortPlayFragment: ShortPlayFragment?,
        shortPlay: ShortPlay?,
        index: Int
    ) {
    }

    /*
     * 返回此控件的类型
     * */
    override fun getControlViewType(): PSSDK.ControlViewType {
        return PSSDK.ControlViewType.ERROR_PAGE
    }
}
