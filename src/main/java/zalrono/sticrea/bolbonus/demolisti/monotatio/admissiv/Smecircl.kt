/*
 * Player control overlay, implementing ControlView, that shows a drama's title, description, cover
 * and a progress SeekBar. Click listeners and the SeekBar listener are attached once in init, so
 * bindItemData only refills text and cover from the DramaSummary given at construction.
 * onProgressChanged moves the SeekBar unless seeking is true, and onShortPlayPlayed hides the
 * cover when playback starts.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.zaldavik.drama.ControlView
import com.zaldavik.drama.ControlViewType2
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.FormCruisBinding
import com.zaldavik.drama.IndexedClickListener
import com.zaldavik.drama.LazyFactory
import com.zaldavik.drama.PermissionUtils
import com.zaldavik.drama.SeekBarListener
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.makeGone

/**
 * 播放器控制器
 */
class Smecircl(
    context: Context,
    private val cachedShortPlay: DramaSummary
) : FrameLayout(context), ControlView {

    //视图绑定类
    private val binding = FormCruisBinding.inflate(LayoutInflater.from(context), this)

    //控制当前进度条
    private val seekBar = binding.seekBar

    /**
     * Exposed as a plain field with no accessors; while it is true, onProgressChanged leaves the
     * SeekBar untouched, so playback updates do not override a drag in progress.
     */
    @JvmField
    var seeking = false


    // 点击回调
    var clickTitle: () -> Any? = LazyFactory(4)

    // 拖动进度条回调
    var onSeekListener: ((Int) -> Unit)? = null


    /**
     * 默认索引
     */
    companion object{
        const val DEFAULT_INDEX = 0
    }

    init {

        // Title taps carry index 0 and description taps index 1; both are set once here, not on
        // each bind.
        binding.primaryText.setOnClickListener(IndexedClickListener(this, DEFAULT_INDEX))
        binding.secondaryText.setOnClickListener(IndexedClickListener(this, 1))

        //进度条点击拖动回调
        seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 5))
    }

    /**
     * Shown content comes from cachedShortPlay, not from the parameters.
     */
    override fun bindItemData(
        _shortPlay: ShortPlay2,
        _episodeIndex: Int
    ) {
        // 绑定标题
        binding.primaryText.text = cachedShortPlay.resolveTitle()

        // 绑定描述
        binding.secondaryText.text = cachedShortPlay.resolveDescription()

        // 加载封面图

        val ww = Glide.with(this)
        PermissionUtils.resolveResult(ww, cachedShortPlay).into(binding.icon)

    }

    override fun getControlViewType() = ControlViewType2.CUSTOM


    fun onProgressChanged(currentSeconds: Int, durationSeconds: Int) {
        if (seeking) return
        seekBar.apply {
            // Max is set before progress since SeekBar clamps progress to max: with an old max of
            // 60, durationSeconds 90 and currentSeconds 75 land at 75 instead of being clipped to
            // 60.
            if (this.max != durationSeconds) this.max = durationSeconds
            this.progress = currentSeconds
        }
    }

    /**
     * 开始播放回调
     */
    fun onShortPlayPlayed() {
        //关闭封面图
        binding.icon.makeGone()
    }
}
