/*
 * A static error screen: a vertical, centered LinearLayout on a fixed background color, holding an
 * icon above a message. Everything is built once in init and the bound item is ignored, so every
 * drama and episode shows the same page.
 */
package tellato.app.ui.player.control

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zaldavik.drama.ControlView
import com.zaldavik.drama.ControlViewType2
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.dp

/**
 * 短剧错误页面
 */
class ErrorPageControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ControlView {

    init {
        setBackgroundColor(context.getColor(R.color.seceda))
        orientation = VERTICAL
        gravity = Gravity.CENTER

        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.dispurag)
        }
        val imageLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(imageView, imageLayoutParams)

        val textView = AppCompatTextView(context).apply {
            setText(R.string.enltil)
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.invoitua))
            // The 14 is in sp, the unit setTextSize(float) uses, so the text follows the user's
            // font scale.
            setTextSize(14f)
        }
        val textLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            // 20 dp on each side keeps the message off the edges, and 8 dp above spaces it from
            // the icon, with no bottom margin.
            setMargins(20.dp, 8.dp, 20.dp, 0)
        }
        addView(textView, textLayoutParams)
    }

    /**
     * Nothing on this page depends on the play or episode, so binding changes nothing.
     */
    override fun bindItemData(shortPlay: ShortPlay2, episodeIndex: Int) {
    }

    override fun getControlViewType(): ControlViewType2 {
        return ControlViewType2.ERROR_PAGE
    }
}
