/*
 * A toggle image for collecting a short play in the player: an accepted tap flips the play's
 * isCollected flag, reports it through onClick, swaps the icon, and then, if cachedShortPlay is
 * set, saves the change and notifies CollectStateNotifier in a coroutine on appScope. The icon
 * follows shortPlay.isCollected in bindItemData and setCurrentStatus, while setCollectedState sets
 * it from a plain Boolean.
 */
package tellato.app.ui.player.control

import com.zaldavik.drama.id
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zaldavik.drama.CollectControl
import com.zaldavik.drama.CollectRepository
import com.zaldavik.drama.CollectStateNotifier
import com.zaldavik.drama.ControlStatus
import com.zaldavik.drama.ControlViewType2
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.ExtraInfo
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.appScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), CollectControl {
    /**
     * Time of the last accepted tap in epoch milliseconds; starting at 0 lets the first tap
     * through.
     */
    private var lastClickTime = 0L
    var onClick: (ShortPlay2, Boolean) -> Unit = { _, _ -> }

    init {
        setImageResource(R.drawable.harboprin)
    }

    override fun onClicked(
        shortPlay: ShortPlay2,
        episodeIndex: Int,
        current: ControlStatus
    ): ControlStatus {
        // A tap 300 ms after the last accepted one returns the current status unchanged, with no
        // toggle; only accepted taps move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return current
        }
        lastClickTime = System.currentTimeMillis()

        shortPlay.isCollected = !shortPlay.isCollected
        onClick.invoke(shortPlay, shortPlay.isCollected)
        setStatus(shortPlay.isCollected)
        // Saving and notifying happen only when cachedShortPlay was set beforehand; inside the
        // coroutine the IO-dispatcher write returns before the notifier is called, so listeners
        // hear of the change after updateCollected has run.
        cachedShortPlay?.let { oldDrama ->
            appScope.launch {
                updateDatabaseStatus(oldDrama, shortPlay)
                notifyViewModelStateChanged(oldDrama, shortPlay)
            }
        }
        // Derived from the flag just flipped, so tapping a play that was not collected returns
        // SELECTED.
        return getCurrentStatus(shortPlay, episodeIndex)
    }

    override fun bindItemData(shortPlay: ShortPlay2, episodeIndex: Int) {
        setStatus(shortPlay.isCollected)
    }

    override fun getControlViewType(): ControlViewType2 {
        return ControlViewType2.COLLECT
    }

    override fun getCurrentStatus(
        shortPlay: ShortPlay2,
        episodeIndex: Int
    ): ControlStatus {
        return if (shortPlay.isCollected) {
            ControlStatus.SELECTED
        } else {
            ControlStatus.NORMAL
        }
    }

    private fun setStatus(isCollected: Boolean) {
        setImageResource(if (isCollected) R.drawable.fortprope else R.drawable.harboprin)
    }

    // Persists the collect state off the main thread
    private suspend fun updateDatabaseStatus(cachedDrama: DramaSummary, shortPlay: ShortPlay2) {
        withContext(Dispatchers.IO) {
            CollectRepository.updateCollected(cachedDrama, shortPlay)
        }
    }

    private fun notifyViewModelStateChanged(cachedDrama: DramaSummary, shortPlay: ShortPlay2) {
        CollectStateNotifier.instance.onCollectStateChanged(cachedDrama.id, shortPlay.isCollected)
    }

    override fun setCurrentStatus(
        shortPlay: ShortPlay2,
        episodeIndex: Int,
        status: ControlStatus,
        extraInfo: ExtraInfo
    ) {
        setStatus(shortPlay.isCollected)
    }

    fun setCollectedState(isCollected: Boolean) {
        setStatus(isCollected)
    }

    var cachedShortPlay: DramaSummary? = null
}
