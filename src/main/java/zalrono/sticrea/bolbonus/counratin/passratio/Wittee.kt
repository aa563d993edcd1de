/*
 * Shows one short play's title, description, cover image and playback progress bar, acting as the
 * SHORT_PLAY control view. Text and image come from the DramaSummary given at construction. The
 * DramaInfo passed to bindItemData is only handed on to the title click callback. The host assigns
 * the three callback properties, and bindItemData passes this view back as a
 * ProgressChangeListener so the player can push progress into the seek bar. On detach all three
 * callbacks are reset to no-ops, so a detached view stops forwarding events.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.zaldavik.drama.ControlViewItem
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.FormCruisBinding
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.resolveResult
import com.zaldavik.drama.makeGone

import j.drama.play.jowosdk.entity.response.DramaInfo

class Wittee(
    context: Context,
    private val cachedShortPlay: DramaSummary
) : FrameLayout(context), ControlViewItem, ProgressChangeListener {

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * FrameLayout.
     */
    private val binding = FormCruisBinding.inflate(LayoutInflater.from(context), this)

    /* 进度条 */
    private val progressBar = binding.seekBar

    /* 标题点击监听 */
    var clickTitle: (DramaInfo) -> Unit = {}

    /* 进度条停止拖动监听 */
    var onStopTrackingTouch: (Int) -> Unit = {}

    /* 数据绑定回调 */
    var bindItemData: (position: Int, itemView: ProgressChangeListener) -> Unit = { _, _ -> }

    init {
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // NO NEED TO IMPLEMENT
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // NO NEED TO IMPLEMENT
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Only the end of a drag is reported, with the bar's current progress, so the host
                // gets one seek per gesture instead of one per progress step.
                this@Wittee.onStopTrackingTouch.invoke(progressBar.progress)
            }
        })
    }

    private fun setupTextViews(dramaInfo: DramaInfo) {
        binding.primaryText.apply {
            setOnClickListener { clickTitle.invoke(dramaInfo) }
            setText(cachedShortPlay.resolveTitle())
            visibility = VISIBLE
        }

        binding.secondaryText.apply {
            setOnClickListener { clickTitle.invoke(dramaInfo) }
            setText(cachedShortPlay.resolveDescription())
            visibility = VISIBLE
        }
    }

    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {
        // The callback runs before the texts are set and receives the video index and this view,
        // so later progress reaches onProgressChanged.
        bindItemData.invoke(videoIndex, this)

        setupTextViews(dramaInfo)

        // load the image only while the hosting activity is still alive
        val host = context
        // The image load is skipped when the context is not an Activity or that activity is
        // finishing or destroyed; the texts are still set.
        if (host is Activity && !host.isDestroyed && !host.isFinishing) {
            Glide.with(host.applicationContext)
                .resolveResult(cachedShortPlay)
                .apply(com.bumptech.glide.request.RequestOptions())
                .into(binding.icon)
        }
    }

    override fun getControlViewType(): ControlViewType = ControlViewType.SHORT_PLAY

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Empty lambdas replace the host's handlers, so the view no longer holds references to
        // them after detaching.
        clickTitle = {}
        onStopTrackingTouch = {}
        bindItemData = { _, _ -> }
    }

    override fun onProgressChanged(progress: Int, max: Int) {
        // The max is written only when it differs, and the progress afterwards. For example, with
        // max 100 and progress 40, the bar shows 40 percent even when max changed in the same
        // call.
        if (progressBar.max != max) {
            progressBar.max = max
        }
        progressBar.progress = progress
    }

    fun onShortPlayPlayed() {
        // Hides the cover image once playback has begun, leaving the texts and bar visible.
        binding.icon.makeGone()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
