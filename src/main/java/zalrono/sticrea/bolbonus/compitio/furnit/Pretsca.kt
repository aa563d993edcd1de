package zalrono.sticrea.bolbonus.compitio.furnit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.ViewUtils3

/** The episode button among the player's controls: a tap asks for the episode picker at the current episode. */
class Pretsca @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var currentEpisodeIndex: Int = 0

    var currentShortPlay: ShortPlay2? = null

    var showChooseIndexDialog: (Int, ShortPlay2?) -> Unit = { _, _ -> }
        private set

    fun setShowChooseIndexDialog(listener: (Int, ShortPlay2?) -> Unit) {
        showChooseIndexDialog = listener
    }

    init {
        setImageResource(R.drawable.inhera)
        ViewUtils3.setThrottledClickListener(this) {
            showChooseIndexDialog(currentEpisodeIndex, currentShortPlay)
        }
    }

    fun bindItemData(shortPlay: ShortPlay2, index: Int) {
        currentShortPlay = shortPlay
        currentEpisodeIndex = index
    }
}
