/*
 * A collect toggle drawn as an image. bindItemData seeds the play's collected flag and icon from
 * the hosting screen. onClicked flips the flag, notifies the onClick callback and swaps the icon,
 * then persists and broadcasts the change in the background. The shortPlay's isCollected field is
 * the state the two calls share, so a click toggles from whatever the bind or the previous click
 * left there. The status handed back to the SDK is Normal on every accepted click, so the look is
 * carried by the drawable.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.AppContextProvider
import com.zaldavik.drama.CrashLogHelper
import com.zaldavik.drama.Default
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlayFragment2
import com.zaldavik.drama.ShortPlayUtils
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class Tacklgoal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), PSSDK.IControlStatusView {

    companion object {

        private const val INITIAL_VALUE = 0
    }

    /**
     * Time of the last accepted click in epoch milliseconds; starting at 0 lets the first click
     * pass the 500 ms guard.
     */
    private var lastClickTime: Long = 0L
    var onClick: (shortPlay: ShortPlay, isCollected: Boolean) -> Unit = { _, _ -> }

    override fun bindItemData(
        shortPlayFragment: ShortPlayFragment,
        shortPlay: ShortPlay,
        index: Int
    ) {
        val fragment = shortPlayFragment.activity
        val isCollected: Boolean? = if (fragment is DepstuffActivity) {
            fragment.cachedShortPlay?.hidden
        } else if (fragment is DamphauActivity) {
            (shortPlayFragment.parentFragment as? ShortPlayFragment2)?.viewPagerAdapter?.hidden

        } else {
            null
        }
        // When the host is neither screen, or it yields no value, the play's flag and the icon are
        // left as they were.
        if (isCollected != null) {
            shortPlay.isCollected = isCollected
            setStatus(isCollected)
        }
    }

    override fun getControlViewType(): PSSDK.ControlViewType {
        return PSSDK.ControlViewType.Collect
    }

    override fun getCurrentStatus(shortPlay: ShortPlay, index: Int): PSSDK.ControlStatus {
        return PSSDK.ControlStatus.Normal
    }

    override fun onClicked(
        shortPlay: ShortPlay,
        index: Int,
        currentStatus: PSSDK.ControlStatus?
    ): PSSDK.ControlStatus? {
        // 点击事件加500毫秒防重保护，防止用户快速重复点击
        val curTime = System.currentTimeMillis()
        // Example: clicks at 1000 and 1300 ms are 300 apart, so the second is dropped and the
        // previous status is returned without toggling.
        if (curTime - lastClickTime < 500L) {
            return currentStatus
        }
        lastClickTime = curTime

        // 实现收藏/取消收藏的逻辑
        val isCollected = !shortPlay.isCollected
        shortPlay.isCollected = isCollected
        onClick(shortPlay, isCollected)

        setStatus(isCollected)

        val key = ShortPlayUtils.buildPlayKey(shortPlay)
        // The icon and callback have already changed before this write runs, so the UI does not
        // wait on the repository.
        CrashLogHelper.getAppScope().launch {

            filter(key, isCollected)
        }

        return PSSDK.ControlStatus.Normal
    }

    override fun setCurrentStatus(
        shortPlay: ShortPlay,
        index: Int,
        status: PSSDK.ControlStatus?,
        extraInfo: PSSDK.StatusExtraInfo?
    ) {
        // 外部调用来设置当前组件状态
    }

    private fun setStatus(isCollected: Boolean) {
        val resId = if (isCollected) R.drawable.fortprope else R.drawable.harboprin
        setImageResource(resId)
    }

    // Stores the drama's collect flag under its play key and tells the lists that it changed.
    private suspend fun filter(key: String, isCollected: Boolean) {
        AppContextProvider.getRepository().updateTimestamp(key, isCollected, System.currentTimeMillis())
        Default.publishEmptyEvent()
        Default.postFlag(key, isCollected)
    }
}
