/*
 * Shows a full-size bottom sheet holding a horizontally swiping ViewPager2 of drama previews built
 * from a list of items. createBinding inflates the layout and checks each required view. initViews
 * sizes the pager, adds side padding and page transformers, wires the close and action buttons,
 * and installs an InfinitePagerAdapter started near Int.MAX_VALUE/2 so the user can swipe both
 * ways. Callbacks registered through the setters run on cancel, page change and selection;
 * selectItem dismisses and reports the chosen item with playback details from its cached fragment.
 */
package com.zaldavik.drama

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Unqionat

/**
 * initViews hands items to the adapter as a List<DramaSummary>, and selectItem reads from it by
 * position.
 */
class ScenePickerDialog(
    val items: List<*>,
    val activity: FragmentActivity
) : BottomSheetBase<PagerBinding>(activity) {

    private var onDismissCallback: () -> Unit = {}
    private var onCancelCallback: () -> Unit = {}
    /**
     * Defaults to a no-op, so selectItem can call it even when no listener was set.
     */
    @JvmField var onItemSelectedListener: (Any?, Any?, Any?, Any?) -> Unit = { _, _, _, _ -> }
    @JvmField
    var onPageChangedListener: (Int) -> Unit = {}
    /**
     * Starts as NO_POSITION. initViews sets it to the start position, and the page callback then
     * keeps it updated.
     */
    var currentPosition = RecyclerView.NO_POSITION

    // ViewPager适配器，用于显示视频片段
    lateinit var pagerAdapter: InfinitePagerAdapter

    override fun getHeightFraction(): Float = 1.0f
    override fun getWidthRatio(): Float = 1.0f

    // 设置关闭回调
    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    // 设置取消回调
    fun setOnCancelCallback(callback: () -> Unit) {
        onCancelCallback = callback
    }

    override fun createBinding(): PagerBinding {
        val view = layoutInflater.inflate(R.layout.scrstoc, null, false)
        // 逐个查找布局中的必需视图，缺失时抛出异常
        var id = R.id.excluviva
        // Each nested check stores the id it is about to test. When a view is missing, control
        // falls through with id naming that view, and that name goes into the exception message.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.excluviva) != null) {
            id = R.id.fasurit
            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fasurit)
            if (titleView != null) {
                id = R.id.fibrstar
                val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fibrstar)
                if (closeButton != null) {
                    id = R.id.geoeou
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.geoeou)
                    if (viewPager != null) {
                        id = R.id.intellande
                        val actionButton = ViewBindings.findChildViewById<Unqionat>(view, R.id.intellande)
                        if (actionButton != null) {
                            id = R.id.privaaus
                            val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privaaus)
                            if (subtitleView != null) {
                                id = R.id.settings_viewpager2_center
                                // This second pager must exist in the layout, but it is not kept
                                // in the binding.
                                if (ViewBindings.findChildViewById<ViewPager2>(view, R.id.settings_viewpager2_center) != null) {
                                    // The root is cast without a check, so the layout's root must
                                    // be a ConstraintLayout.
                                    val layout = view as ConstraintLayout
                                    return PagerBinding(layout, titleView, closeButton, viewPager, actionButton, subtitleView)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + resourceName)
    }

    override fun initViews() {
        // 设置监听器
        setOnCancelListener {
            // 触发取消回调
            onCancelCallback()
        }

        setOnDismissListener { }

        val screenWidth = DimensionUtils.getScreenWidth()

        // 计算子项宽度
        val childWidthPx = (screenWidth * 0.227f).toInt()

        // 根据子项宽度动态决定ViewPager的高度
        val videoListHeightPx = (screenWidth - childWidthPx * 2) * 1.5f + DimensionUtils.dp2px(44) + DimensionUtils.dp2px(8)
        // The visible page is the screen width minus two side paddings wide, and the height is 1.5
        // times that width plus dp2px(44) and dp2px(8). For example, a 1080px screen gives a child
        // width of 245, a page width of 590, and 590×1.5=885 before the two dp additions.
        binding.viewPager.layoutParams.height = videoListHeightPx.toInt()

        // 创建复合页面变换器 - 这是一个组合多个变换器的容器
        val compositeTransformer = CompositePageTransformer().apply {
            addTransformer(AlphaPageTransformer(1))

            val actualSpacing = DimensionUtils.dp2px(8)
            // Leaves an 8dp gap between adjacent pages.
            addTransformer(MarginPageTransformer(actualSpacing))
        }

        binding.viewPager.setPageTransformer(compositeTransformer)
        // ViewPager2's first child is its internal RecyclerView. Padding it by childWidthPx on
        // both sides, with clipToPadding off, lets the neighbouring pages show at the edges.
        val child = binding.viewPager.getChildAt(0)
        if (child is RecyclerView) {
            // 添加内边距
            child.setPadding(childWidthPx, 0, childWidthPx, 0)
            // 确保内边距有效，需要将clipToPadding设为false
            child.clipToPadding = false
        }

        // Pauses the current page's fragment before dismissing, but only when it is cached and is
        // a PlaybackControl.
        binding.closeButton.setThrottledClickListener {
            val fragment = pagerAdapter.getCachedFragment(binding.viewPager.currentItem)
            if (fragment is PlaybackControl) {
                fragment.pausePlayback()
            }
            // 关闭弹窗
            dismiss()
        }
        // Resets the action button to its non-pay style, then asks the current fragment to open
        // its unlock dialog.
        binding.actionButton.setThrottledClickListener {
            updateTabSelection(this, false)
            val fragment = pagerAdapter.getCachedFragment(binding.viewPager.currentItem)
            if (fragment is PlaybackControl) {
                fragment.unlockDialog()
            }
        }

        pagerAdapter = InfinitePagerAdapter(activity, items as List<DramaSummary>, DialogResultFunction(this, 5))
        binding.viewPager.adapter = pagerAdapter

        // 监听ViewPager的切换
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The position is recorded and reported only when a scroll rests exactly on a page
                // (offset 0), so the listener does not fire for intermediate drag positions.
                if (positionOffset == 0f) {
                    currentPosition = position
                    onPageChangedListener(position)
                }
            }

            // Updates the position without notifying onPageChangedListener.
            override fun onPageSelected(position: Int) {
                // 处理切换
                currentPosition = position
            }
        })

        // 计算中间位置，确保有足够多的位置可以左右滑动
        val middlePosition = Integer.MAX_VALUE / 2
        // 确保中间位置是实际数据内容长度的倍数
        val startPosition = middlePosition - (middlePosition % pagerAdapter.items.size)
        // 设置初始位置
        currentPosition = startPosition
        // Int.MAX_VALUE/2 is 1073741823. With 5 items, 1073741823 % 5 = 3, so the start is
        // 1073741820, a multiple of the item count. An empty items list makes the modulo throw
        // ArithmeticException.
        binding.viewPager.setCurrentItem(startPosition, false)

        // Creates the start page and its two neighbours ahead of time, in the activity's scope
        // rather than the dialog's.
        activity.lifecycleScope.launch {
            // 提前备好当前fragment与之前及之后两个fragment
            pagerAdapter.getOrCreateFragment(startPosition)
            pagerAdapter.getOrCreateFragment(startPosition - 1)
            pagerAdapter.getOrCreateFragment(startPosition + 1)
        }
    }

    // 设置选中监听器
    fun setOnItemSelectedListener(listener: (item: Any?, episodeNumber: Any?, videoUrl: Any?, dataCenterId: Any?) -> Unit) {
        onItemSelectedListener = listener
    }

    /** The one-argument form ScenratioActivity's dialog uses: told only of the picked drama. */
    fun setOnItemSelectedListener(listener: (item: Any?) -> Unit) {
        // Wraps the one-argument listener so the episode, URL and playback values are dropped.
        onItemSelectedListener = { item, _, _, _ -> listener(item) }
    }

    // 设置页面切换监听器
    fun setOnPageChangedListener(listener: (position: Int) -> Unit) {
        onPageChangedListener = listener
    }

    // 选择指定位置的项目
    fun selectItem(position: Int) {
        // 关闭对话框
        dismiss()

        // 获取对应片段并请求其播放信息
        val fragment = pagerAdapter.getCachedFragment(position)
        // Dismissal happens first regardless. The listener runs only if a PlaybackControl fragment
        // is cached for that position, and its fourth value is the playback position, passed in
        // the slot the four-argument setter names dataCenterId.
        if (fragment is PlaybackControl) {
            // 通知选中回调，传递视频信息
            onItemSelectedListener(
                items[position],              // 剧集对象
                fragment.currentEpisode(),    // 当前剧集数
                fragment.videoUrl(),          // 视频URL
                fragment.playbackPosition()   // 当前播放位置
            )
        }
    }

    companion object {
        @JvmField
        var sharedTheme: Deartdgmen? = null

        /**
         * DepstuffActivity's title long-click: loads the recommended dramas and, when there are any, shows this dialog
         * over the page as its back press does (ReflectionUtils.showRecommendDialog); the page stays either way.
         */
        @JvmStatic
        fun show(activity: DepstuffActivity): Boolean {
            activity.lifecycleScope.launch {
                val recommended = DramaCacheManager.loadTopDramas()
                if (recommended.isNotEmpty()) ReflectionUtils.showRecommendDialog(activity, recommended)
            }
            // Returns true at once, consuming the long-click before the load has finished.
            return true
        }

        /**
         *  更新tab选择状态
         */
        @JvmStatic
        fun updateTabSelection(dialog: ScenePickerDialog, isPay: Boolean) {
            // isSelected mirrors isPay. Only the non-pay branch sets a background drawable, so
            // switching back to pay keeps that background and changes only the text style and
            // label.
            dialog.binding.actionButton.isSelected = isPay
            if (isPay) {
                dialog.binding.actionButton.applyTextStyle(14)
                dialog.binding.actionButton.text = AppContextProvider.getFormattedString(R.string.coopoptic)
            } else {
                dialog.binding.actionButton.applyTextStyle(15)
                dialog.binding.actionButton.text =
                    AppContextProvider.getFormattedString(R.string.bloomstori)
                dialog.binding.actionButton.setBackgroundResource(R.drawable.burrac)
            }
        }
    }

}
