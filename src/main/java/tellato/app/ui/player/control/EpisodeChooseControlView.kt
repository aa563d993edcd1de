/*
 * An image button that opens episode selection: bindItemData stores the play and episode index,
 * and a click passes them to showChooseIndexDialog. Before the first bind no play is stored, so
 * clicks do nothing.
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

class EpisodeChooseControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ControlView {

    /**
     * Each bindItemData call replaces both fields, so the callback always receives the item bound
     * most recently.
     */
    private var currentShortPlay: ShortPlay2? = null
    private var currentEpisodeIndex: Int = 0

    // 设置点击事件的外部回调函数
    var showChooseIndexDialog: (Int, ShortPlay2) -> Unit = { _, _ -> }

    init {
        // 设置默认图标
        setImageResource(R.drawable.inhera)

        // 设置点击事件
        setThrottledClickListener {
            currentShortPlay?.let { shortPlay ->
                showChooseIndexDialog(currentEpisodeIndex, shortPlay)
            }
        }
    }

    override fun bindItemData(shortPlay: ShortPlay2, episodeIndex: Int) {
        // 更新图标（如果需要根据 shortPlay 动态设置）
        setImageResource(R.drawable.inhera)
        // 保存当前 shortPlay 和 episodeIndex
        currentShortPlay = shortPlay
        currentEpisodeIndex = episodeIndex
    }

    override fun getControlViewType(): ControlViewType2 {
        // Reports CUSTOM, the same type HdControlView returns.
        return ControlViewType2.CUSTOM
    }
}
