/*
 * Custom PSSDK control overlay that shows a drama's title, description, cover image and a progress
 * SeekBar over a playing ShortPlay. When the SDK binds an item, bindItemData passes the episode
 * index and this view, as the ProgressChangeListener, to the replaceable bindItemData callback,
 * then fills the views from the DramaSummary given at construction. Progress then comes back
 * through onProgressChanged into the SeekBar, and onShortPlayPlayed hides the cover once playback
 * starts.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.ActionDispatcher
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.FormCruisBinding
import com.zaldavik.drama.PermissionUtils
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.SeekBarListener
import com.zaldavik.drama.ShortPlayClickListener
import com.zaldavik.drama.SwitchFunction2
import com.zaldavik.drama.makeGone

class Seriactor(
    context: Context,
    private val cachedShortPlay: DramaSummary
) : FrameLayout(context), PSSDK.IControlView, ProgressChangeListener{
    // binding UI element
    private val binding: FormCruisBinding =
        FormCruisBinding.inflate(LayoutInflater.from(context), this)

    // UI 控件 SeekBar
    private val seekBar = binding.seekBar

    // 点击回调
    var clickTitle: (ShortPlay) -> Unit = ActionDispatcher(20) as (ShortPlay) -> Unit

    // 拖动进度条回调
    var onStopTrackingTouch: (Int) -> Unit = ActionDispatcher(21) as (Int) -> Unit

    // 绑定视图回调
    var bindItemData: (Int, ProgressChangeListener) -> Unit = SwitchFunction2(26) as (Int, ProgressChangeListener) -> Unit

    companion object{
        /**
         * Click index used for the title; the description listener is built with 1.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Registered once at construction, so repeated binds keep the same SeekBar listener.
     */
    init {
        //点击进度条回调
        seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 4))
    }

    /**
     * The callback gets this view as its ProgressChangeListener before any view is filled; title
     * and description text come from cachedShortPlay, while the bound ShortPlay only reaches the
     * click listeners.
     */
    override fun bindItemData(
        shortPlayFragment: ShortPlayFragment,
        shortPlay: ShortPlay,
        index: Int
    ) {
        //当前短剧集
        bindItemData.invoke(index, this)
        //绑定点击事件 0 为点击标题
        binding.primaryText.apply {
            // 绑定点击事件 0 为点击标题
            setOnClickListener(ShortPlayClickListener(this@Seriactor, shortPlay, DEFAULT_INDEX))
            // 绑定标题
            text = cachedShortPlay.resolveTitle()
            visibility =  VISIBLE
        }

        binding.secondaryText.apply {
            // 绑定点击事件 1 为点击描述
            setOnClickListener(ShortPlayClickListener(this@Seriactor, shortPlay, 1))
            // 绑定描述
            text = cachedShortPlay.resolveDescription()
            visibility = VISIBLE
        }

// 加载封面图
        val ww = Glide.with(this)
        PermissionUtils.resolveResult(ww, cachedShortPlay).into(binding.icon)

    }

    override fun getControlViewType() = PSSDK.ControlViewType.CUSTOM

    override fun onProgressChanged(progress: Int, max: Int) {
        seekBar.apply {
            // Max is written before progress because SeekBar clamps progress to the current max:
            // with an old max of 100 and a new max of 300, writing progress 250 first would leave
            // it at 100.
            if (this.max != max) this.max = max
            this.progress = progress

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
