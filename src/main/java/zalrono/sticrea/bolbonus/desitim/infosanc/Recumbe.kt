/*
 * Image-view control that flips a record's enabled flag when tapped and shows one of two drawables
 * for it. bindItemData draws the flag as the record holds it. onClicked ignores taps that come too
 * soon after the last one, writes the new flag into the record itself, passes it to the onClick
 * callback, redraws, and then refreshes the record in the background on the app scope.
 * lastClickTime is the only state kept between calls.
 */
package zalrono.sticrea.bolbonus.desitim.infosanc

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zaldavik.drama.BackgroundRefresher
import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ControlStatus2
import com.zaldavik.drama.ControlStatusParams
import com.zaldavik.drama.ControlViewType3
import com.zaldavik.drama.CrashLogHelper
import com.zaldavik.drama.CurrentStatusHandler
import com.zaldavik.drama.ParcelableRecord2
import com.zaldavik.drama.R
import com.zaldavik.drama.SwitchFunction2

import kotlinx.coroutines.launch

class Recumbe @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), CurrentStatusHandler {

    private var lastClickTime: Long = INITIAL_VALUE.toLong()

    /**
     * Callers may replace this callback; it receives the record after its flag has been flipped,
     * together with the new value.
     */
    var onClick: (ParcelableRecord2, Boolean) -> Unit = SwitchFunction2(22) as (ParcelableRecord2, Boolean) -> Unit

    override fun getControlViewType(): ControlViewType3 =
        ControlViewType3.COLLECT

    override fun bindItemData(
        premiumShortPlayFragment: BasePlayerFragment,
        premiumShortPlay: ParcelableRecord2,
        index: Int
    ) {
        setStatus(premiumShortPlay.enabled)
    }

    override fun getCurrentStatus(
        shortPlay: ParcelableRecord2,
        index: Int
    ): ControlStatus2 {
        return ControlStatus2.NORMAL
    }

    override fun setCurrentStatus(
        shortPlay: ParcelableRecord2,
        index: Int,
        status: ControlStatus2,
        extraInfo: ControlStatusParams
    ) {
    }

    override fun onClicked(
        premiumShortPlay: ParcelableRecord2,
        index: Int,
        currentStatus: ControlStatus2
    ): ControlStatus2 {
        // debounce: prevent rapid clicks
        val now = System.currentTimeMillis()
        // A tap within 500 ms of the last accepted tap returns the status unchanged and leaves
        // lastClickTime alone: taps at 0, 300 and 600 ms accept the ones at 0 and 600, since 600 -
        // 0 = 600 is not below 500.
        if (now - lastClickTime < 500) return currentStatus
        lastClickTime = now

        val newStatus = !premiumShortPlay.enabled
        // The record is changed before the callback and the refresh run, so both see the new
        // value.
        premiumShortPlay.enabled = newStatus
        onClick.invoke(premiumShortPlay, newStatus)
        setStatus(newStatus)
        CrashLogHelper.getAppScope().launch {
            BackgroundRefresher(premiumShortPlay).refresh()
        }
        // The control's own status stays NORMAL; the toggle is kept only in the record's flag and
        // in the drawable.
        return ControlStatus2.NORMAL
    }

    private fun setStatus(isCollected: Boolean) {
        setImageResource(if (isCollected) R.drawable.fortprope else R.drawable.harboprin)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
