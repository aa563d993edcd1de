package zalrono.sticrea.bolbonus.compitio.furnit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import com.zaldavik.drama.SeekBarListener

/**
 * The progress bar among the player's controls: follows the episode's position while the user is
 * not dragging it; where a drag ends goes to [onSeekListener] (in seconds).
 */
class Persatio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    var seeking = false

    var onSeekListener: ((Int) -> Unit)? = null
        private set

    private val seekBar = SeekBar(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        it.setOnSeekBarChangeListener(SeekBarListener(this, 3))
    }

    @Suppress("UNCHECKED_CAST")
    fun setOnSeekListener(listener: Function1<*, *>?) {
        onSeekListener = listener?.let { l -> { seconds: Int -> (l as (Int) -> Any?)(seconds); Unit } }
    }

    fun onProgressChanged(currentSeconds: Int, durationSeconds: Int) {
        if (seeking) return
        if (seekBar.max != durationSeconds) seekBar.max = durationSeconds
        seekBar.progress = currentSeconds
    }
}
