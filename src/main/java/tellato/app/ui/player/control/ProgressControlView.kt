/*
 * A seek bar measured in seconds: onProgressChanged pushes the playback position into the bar, and
 * user drags go out through onSeekListener. While a drag is under way the seeking flag makes
 * playback updates ignored, so the thumb stays under the finger.
 */
package tellato.app.ui.player.control

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.zaldavik.drama.ControlViewType2
import com.zaldavik.drama.ProgressControl
import com.zaldavik.drama.R
import com.zaldavik.drama.ShortPlay2

/**
 * 短剧进度条控件
 */
class ProgressControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ProgressControl {
    private val seekBar: AppCompatSeekBar
    private var seeking = false
    var onSeekListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.minglkul, this)
        seekBar = findViewById<AppCompatSeekBar>(R.id.natsigh).apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Only user changes are forwarded, so progress set from playback never loops back
                // as a seek; the value is in seconds once a duration has set max.
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        onSeekListener?.invoke(progress)
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {
                    seeking = true
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                    seeking = false
                }
            })
        }
    }

    override fun bindItemData(shortPlay: ShortPlay2, episodeIndex: Int) {
    }

    override fun getControlViewType(): ControlViewType2 {
        return ControlViewType2.PROGRESS_BAR
    }

    override fun onProgressChanged(currentSeconds: Int, durationSeconds: Int) {
        if (seeking) return
        // Max is written only when the duration differs: at 30 of 90 seconds max becomes 90 and
        // progress 30, and later ticks change only progress.
        if (seekBar.max != durationSeconds) {
            seekBar.max = durationSeconds
        }
        seekBar.progress = currentSeconds
    }
}
