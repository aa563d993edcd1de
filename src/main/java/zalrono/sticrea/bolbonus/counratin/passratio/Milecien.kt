/*
 * A title, description and seek bar panel. init inflates commminat into this frame and forwards
 * only the end of a user drag, with the bar's progress, to onStopTrackingTouch. bindItemData hands
 * the video index and this view, as a ProgressChangeListener, to the bindItemData callback, so the
 * caller can push progress through onProgressChanged. Both texts call clickTitle with the bound
 * drama.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaldavik.drama.ControlViewItem
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.R
import j.drama.play.jowosdk.entity.response.DramaInfo

/**
 * [Milecien] 是短剧播放器的标题/描述/进度条控制面板。
 *
 * 显示短剧的标题、描述信息，以及播放进度条。
 */
class Milecien @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ControlViewItem, ProgressChangeListener {

    /** 标题文本控件 */
    private val tvTitle by lazy { findViewById<TextView>(R.id.avcros) }

    /** 描述文本控件 */
    private val tvDesc by lazy { findViewById<TextView>(R.id.avcres) }

    /** 点击标题回调 */
    var clickTitle: (targetShortPlay: DramaInfo) -> Unit = {}

    /** 停止拖动进度条回调 */
    var onStopTrackingTouch: (progress: Int) -> Unit = {}

    /** item 绑定时的回调 */
    var bindItemData: (itemPosition: Int, itemLayout: ProgressChangeListener) -> Unit = { _, _ -> }

    /** 进度条控件 */
    private val seekBar: SeekBar

    init {
        // Inflation must come before findViewById, and the lazy tvTitle and tvDesc also rely on it
        // when first read.
        inflate(context, R.layout.commminat, this)
        seekBar = findViewById(R.id.crowedic)
        seekBar.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(view: SeekBar?, progress: Int, fromUser: Boolean) {
                    }

                override fun onStartTrackingTouch(view: SeekBar?) {
                    }

                override fun onStopTrackingTouch(view: SeekBar?) {
                    // Progress changes during a drag are ignored, so this fires once per drag with
                    // the final position.
                    this@Milecien.onStopTrackingTouch(seekBar.progress)
                }
            })
        }
    }

    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {
        bindItemData.invoke(videoIndex, this)

        val clickListener = View.OnClickListener { clickTitle(dramaInfo) }
        tvTitle.setOnClickListener(clickListener)
        tvDesc.setOnClickListener(clickListener)
    }

    override fun getControlViewType(): ControlViewType =
        ControlViewType.TITLE

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
    }

    /**
     * 更新播放进度
     * @param progress 当前进度
     * @param max 总进度
     */
    override fun onProgressChanged(progress: Int, max: Int) {
        val seekBar = this.seekBar
        // 更新进度条最大值
        if (seekBar.max != max) {
            seekBar.max = max
        }
        // 更新当前进度
        seekBar.progress = progress
    }

    /**
     * 设置并显示标题和描述
     * @param title 标题文本
     * @param desc 描述文本
     */
    fun showTitleWithDesc(title: String, desc: String) {
        tvTitle.apply {
            text = title
            visibility = VISIBLE
        }
        tvDesc.apply {
            text = desc
            visibility = VISIBLE
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
