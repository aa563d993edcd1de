/*
 * An image button whose click calls showHdDialog; the default callback does nothing, so the host
 * must assign it for a click to have any effect. Binding only reapplies the fixed icon and stores
 * nothing about the item.
 */
package tellato.app.ui.player.control

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zaldavik.drama.ControlView
import com.zaldavik.drama.ControlViewType2
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.setThrottledClickListener

class HdControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ControlView {
    var showHdDialog: () -> Unit = {}

    init {
        // 设置默认图片
        setImageResource(R.drawable.discpacit)

        // 设置点击事件
        setThrottledClickListener {
            showHdDialog()
        }
    }

    override fun bindItemData(shortPlay: ShortPlay2, episodeIndex: Int) {
        // 根据需要更新图片资源
        setImageResource(R.drawable.discpacit)
    }

    override fun getControlViewType(): ControlViewType2 {
        return ControlViewType2.CUSTOM
    }
}
