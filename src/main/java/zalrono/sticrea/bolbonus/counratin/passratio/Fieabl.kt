/*
 * A collect toggle icon for the player. bindItemData gets a DramaSummary from one of two places:
 * the viewModel of a ShortPlayHostFragment parent, or the cachedShortPlay of a LatenlatActivity.
 * It then draws the icon from the summary's hidden flag and routes clicks to toggleCollect.
 * toggleCollect skips clicks within 500 ms, flips hidden on that summary and reports the new value
 * through onClick. It then redraws and launches ItemPersistTask on the app scope. onSelected only
 * redraws and leaves the click listener unchanged.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.zaldavik.drama.ControlViewItem
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.CrashLogHelper
import com.zaldavik.drama.DramaPlayerFragment2
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.ItemPersistTask
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlayHostFragment
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.counratin.Tracvei

/**
 * [Fieabl] 是短剧的收藏按钮，用于标记用户是否收藏了当前短剧。
 *
 * 点击后会切换收藏状态，并更新 UI 显示。
 */
class Fieabl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ControlViewItem {

    /** 上次点击收藏按钮的时间，用于防抖 */
    private var lastClickTime: Long = defaultCode.toLong()

    /** 点击间隔时间，防止快速连续点击 */
    private val clickIntervalMs = 500L

    /**
     * 点击回调函数，参数为当前收藏状态
     * @param Boolean true 表示收藏，false 表示取消收藏
     */
    var onClick: (Boolean) -> Unit = {}

    /**
     * 根据收藏状态设置对应的图标
     * @param collected true 表示已收藏，false 表示未收藏
     */
    private fun setStatus(collected: Boolean) {
        // No collected state is kept in the view, so the icon is only as current as the last call
        // to setStatus.
        if (collected) {
            setImageResource(R.drawable.fortprope)
        } else {
            setImageResource(R.drawable.harboprin)
        }
    }

    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {

        // Only these two hosts yield a summary. Any other fragment, or a parent or activity of the
        // wrong type, gives null, and the view keeps its previous icon and listener.
        val cachedShortPlay = if (fragment is DramaPlayerFragment2) {
            fragment.parentFragment?.let { it as? ShortPlayHostFragment }?.viewModel
        } else if (fragment is Tracvei) {
            fragment.activity?.let { it as? LatenlatActivity }?.cachedShortPlay
        } else null

        cachedShortPlay ?: return

        // hidden 表示「已收藏」
        setStatus(cachedShortPlay.hidden)
        // The listener captures this summary instance, so each toggle mutates the object the host
        // returned.
        setOnClickListener { toggleCollect(this, cachedShortPlay) }
    }

    override fun getControlViewType(): ControlViewType =
        ControlViewType.COLLECT

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
    }

    /**
     * 当短剧被选中（滑动到当前项）时，更新收藏状态
     * @param cachedShortPlay 缓存的短剧数据
     * @param position 短剧在列表中的位置
     */
    fun onSelected(cachedShortPlay: DramaSummary?, position: Int) {

        cachedShortPlay ?: return
            setStatus(cachedShortPlay.hidden)

    }

    companion object {
        /** 默认代码标识 */
        const val defaultCode = 0

        /**
         * 切换收藏状态
         * @param cachedShortPlay 当前短剧数据
         */
        fun toggleCollect(
            it: Fieabl, cachedShortPlay: DramaSummary
        ) {
            // 防抖：500ms 内不可重复点击
            val now = System.currentTimeMillis()
            // For example, lastClickTime starts at 0, so the first click passes. A second click
            // 300 ms later gives 300 < 500 and is dropped without any state change.
            if (now - it.lastClickTime < it.clickIntervalMs) {
                return
            }
            it.lastClickTime = now

            // 切换收藏状态（与 hidden 同步）
            cachedShortPlay.hidden = !cachedShortPlay.hidden
            val newStatus = cachedShortPlay.hidden

            // 通知回调
            it.onClick(newStatus)

            // 更新 UI
            it.setStatus(cachedShortPlay.hidden)
            // 持久化存储
            CrashLogHelper.getAppScope().launch {
                // The launch returns at once, so the icon and onClick already show the new value
                // before storage runs.
                ItemPersistTask(cachedShortPlay).run()
            }
        }
    }
}
