/*
 * Custom PSSDK control view with a title, a description and a seek bar. Progress comes in through
 * onProgressChanged: on each bind the view passes itself, with the episode index, to the callback
 * from setBindItemData, which can keep it and push progress. Two callbacks carry events out: the
 * seek position when the user releases the bar, and the bound ShortPlay when the title or
 * description is tapped. All three callbacks are no-ops until their setters are called.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.R

class Fracentar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PSSDK.IControlView, ProgressChangeListener {

    /**
     * These lazy lookups resolve only after init has inflated the layout, so accessing them before
     * that fails.
     */
    private val tvTitle: TextView by lazy { findViewById(R.id.dramLugent) }
    private val tvDesc: TextView by lazy { findViewById(R.id.foreneous2) }

    private val progressBar: SeekBar by lazy { findViewById(R.id.opinaBronious) }

    private var clickTitle: ((shortPlay: ShortPlay?) -> Unit) = {}
    private var onStopTrackingTouch: ((value: Int)-> Unit) = {}
    private var bindCallback: ((playIndex: Int, controller: ProgressChangeListener) -> Unit) = { _, _ -> }


    init {
        // Must come before the seek bar listener is set, because that listener setup is the first
        // access of the lazy progressBar.
        inflate(context, R.layout.commminat, this)

        // Reports the position once the user releases the seek bar
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                this@Fracentar.onStopTrackingTouch.invoke(seekBar.progress)
            }
        })
    }

    override fun bindItemData(shortPlayFragment: ShortPlayFragment, shortPlay: ShortPlay, index: Int) {
        bindCallback(index, this@Fracentar)

        // Listeners are replaced on each bind, so a tap reports the ShortPlay of the latest bind.
        tvTitle.setOnClickListener { clickTitle(shortPlay) }
        tvDesc.setOnClickListener { clickTitle(shortPlay) }
    }

    override fun getControlViewType(): PSSDK.ControlViewType {
        return PSSDK.ControlViewType.CUSTOM
    }

    override fun onProgressChanged(progress: Int, max: Int) {
        // Max is set before progress because SeekBar clamps progress to the current max. With max
        // 100, a call with progress 150 and max 200 raises max first, so 150 is kept.
        if (progressBar.max != max) {
            progressBar.max = max
        }

        progressBar.progress = progress
    }

    fun showTitleWithDesc(title: String, desc: String) {
        tvTitle.text = title
        tvTitle.isVisible = true

        tvDesc.text = desc
        tvDesc.isVisible = true
    }

    fun getClickTitle(): ((shortPlay: ShortPlay?) -> Unit) {
        return clickTitle
    }

    fun setClickTitle(callback: ((shortPlay: ShortPlay?) -> Unit)) {
        clickTitle = callback
    }

    fun getOnStopTrackingTouch(): ((value: Int) -> Unit) {
        return onStopTrackingTouch
    }

    fun setOnStopTrackingTouch(callback: ((value: Int)-> Unit)) {
        onStopTrackingTouch = callback
    }

    fun getBindItemData(): ((playIndex: Int, controller: ProgressChangeListener) -> Unit) {
        return bindCallback
    }

    fun setBindItemData(callback: ((playIndex: Int, controller : ProgressChangeListener) -> Unit)) {
        bindCallback = callback
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
