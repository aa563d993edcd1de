/*
 * An image control for the short-play SDK's player. Once bound, it remembers the episode index and
 * play it was given, and on a throttled click it passes both to the replaceable
 * showChooseIndexDialog callback.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.R
import com.zaldavik.drama.SwitchFunction2
import com.zaldavik.drama.ViewUtils3

class Medigri @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), PSSDK.IControlView {

    var showChooseIndexDialog: (Int, ShortPlay) -> Any? = SwitchFunction2(15)
    var index = DEFAULT_STATE
    var shortPlay: ShortPlay? = null

    init {
        // Clicks before the first bindItemData find shortPlay null and return without calling the
        // callback.
        ViewUtils3.setThrottledClickListener(this) { showChooseIndexDialog(index, shortPlay ?: return@setThrottledClickListener) }
    }

    override fun bindItemData(@Suppress("UNUSED_PARAMETER") shortPlayFragment: ShortPlayFragment, shortPlay: ShortPlay, index: Int) {
        this.index = index
        setImageResource(R.drawable.inhera)
        this.shortPlay = shortPlay
    }

    override fun getControlViewType(): PSSDK.ControlViewType = PSSDK.ControlViewType.CUSTOM

    companion object {
        const val DEFAULT_STATE = 0
    }
}
