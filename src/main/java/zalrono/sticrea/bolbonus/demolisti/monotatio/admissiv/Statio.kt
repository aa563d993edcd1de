/*
 * Control item overlay, implementing ControlItemView and ProgressChangeListener, that shows a
 * drama's title, description, cover and a progress SeekBar. Each bindItemData call first hands the
 * episode index and this view to the replaceable bindItemData callback, then setupViewContent
 * reattaches click listeners for the bound ParcelableRecord2 and refills text and cover from the
 * DramaSummary given at construction. Progress arrives through onProgressChanged, and
 * onShortPlayPlayed hides the cover once playback begins.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.zaldavik.drama.AppSettings
import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ControlItemView
import com.zaldavik.drama.ControlViewType3
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.FormCruisBinding
import com.zaldavik.drama.OverlayClickListener
import com.zaldavik.drama.ParcelableRecord2
import com.zaldavik.drama.PermissionUtils
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.SeekBarListener
import com.zaldavik.drama.UnitLambda2
import com.zaldavik.drama.makeGone

class Statio(
    context: Context,
    private val cachedShortPlay: DramaSummary
) : FrameLayout(context), ControlItemView , ProgressChangeListener{
    // binding UI element
    private val binding: FormCruisBinding =
        FormCruisBinding.inflate(LayoutInflater.from(context), this)

    // UI 控件 SeekBar
    private val seekBar = binding.seekBar

    // 点击回调
    var clickTitle: (ParcelableRecord2) -> Unit = AppSettings(4)

    // 拖动进度条回调
    var onStopTrackingTouch: (Int) -> Unit = AppSettings(5)

    // 绑定视图回调
    var bindItemData: (Int, ProgressChangeListener) -> Unit = UnitLambda2(0)

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Attached once; unlike the click listeners, it is not rebuilt on each bind.
     */
    init {
        //点击进度条回调
        seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 6))
    }
    
    /**
     * 设置点击事件
     */
    private fun setupClickListeners(premiumShortPlay: ParcelableRecord2) {
        // A single listener instance serves both title and description, so a tap on either is
        // handled the same way for this record.
        val clickListener = OverlayClickListener(15, this, premiumShortPlay)
        //绑定标题点击事件
        binding.primaryText.setOnClickListener(clickListener)
        //绑定描述点击事件
        binding.secondaryText.setOnClickListener(clickListener)
    }

    /**
     * 重新绑定视图
     */
    private fun setupViewContent(premiumShortPlay: ParcelableRecord2) {
        // Listeners are rebuilt on every bind so they hold the currently bound record rather than
        // one from an earlier bind.
        setupClickListeners(premiumShortPlay)
        binding.primaryText.apply {
            text = cachedShortPlay.resolveTitle()
            visibility = VISIBLE
        }
        // The description is read once and assigned inside apply; both texts come from
        // cachedShortPlay, not from premiumShortPlay.
        val mm = cachedShortPlay.resolveDescription()
        binding.secondaryText.apply {
            text = mm
            visibility = VISIBLE
        }
        val ww = Glide.with(this)
        PermissionUtils.resolveResult(ww, cachedShortPlay).into(binding.icon)
    }


    /**
     * The callback runs before the views are refilled, and this view is passed as its
     * ProgressChangeListener.
     */
    override fun bindItemData(
        premiumShortPlayFragment: BasePlayerFragment,
        premiumShortPlay: ParcelableRecord2,
        index: Int,
    ) {
        //当前短剧集
        bindItemData.invoke(index, this)
        //更新视图绑定
        setupViewContent(premiumShortPlay)
    }

    override fun getControlViewType() = ControlViewType3.CUSTOM

    override fun onProgressChanged(progress: Int, max: Int) {
        seekBar.apply {
            // Max is written first because SeekBar clamps progress to max: with an old max of 100,
            // a new max of 200 and progress 150, writing progress first would clip it to 100.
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
