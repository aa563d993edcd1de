package zalrono.sticrea.bolbonus.compitio.furnit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zaldavik.drama.CrashLogHelper
import com.zaldavik.drama.Default
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.ItemPersistTask
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.StatusUpdateJob
import kotlinx.coroutines.launch

/**
 * The collect button among the premium player's controls: shows whether the episode's drama is
 * collected; a tap (at most one per 500 ms) flips it, tells [onClick], stores the drama and tells
 * the lists ([StatusUpdateJob]).
 */
class Choleeris @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var lastClickTime = 0L
    private var cachedShortPlay: DramaSummary? = null
    private var current: ShortPlay2? = null

    var onClick: (ShortPlay2, Boolean) -> Unit = { _, _ -> }

    init {
        setOnClickListener { toggle() }
    }

    fun setCachedShortPlay(summary: DramaSummary?) {
        cachedShortPlay = summary
    }

    fun setCollectedState(collected: Boolean) {
        setImageResource(if (collected) R.drawable.fortprope else R.drawable.harboprin)
    }

    fun bindItemData(shortPlay: ShortPlay2, index: Int) {
        current = shortPlay
        setCollectedState(shortPlay.isCollected)
    }

    private fun toggle() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 500L) return
        lastClickTime = now
        val play = current ?: return
        val collected = !play.isCollected
        play.isCollected = collected
        cachedShortPlay?.hidden = collected
        onClick(play, collected)
        setCollectedState(collected)
        val summary = cachedShortPlay ?: return
        CrashLogHelper.getAppScope().launch { StatusUpdateJob(this@Choleeris, summary, play).run() }
    }

    /** Stores the drama with its collect flag. */
    suspend fun updateDatabaseStatus(summary: DramaSummary, play: ShortPlay2) {
        ItemPersistTask(summary).run()
    }

    /** Tells the lists and players that the drama's collect flag changed. */
    fun notifyViewModelStateChanged(summary: DramaSummary, play: ShortPlay2) {
        Default.publishEmptyEvent()
        Default.postFlag(summary.sourceId, play.isCollected)
    }
}
