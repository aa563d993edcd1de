/*
 * Runs an onboarding pager. initView picks one of two slide orders from the lazily computed baseCr
 * flag and registers a native-ad listener for the last slide that carries an ad configuration. It
 * then hands the slides to a SlideAdapter inside a ViewPager2 whose swiping is disabled.
 * scrollToPage posts a ViewPagerScrollTask for the next animation frame and keeps at most one such
 * task queued, numbering each task from requestCounter. onDestroy undoes this setup before calling
 * super: it cancels the queued scroll, destroys ad views held by bound slide holders and removes
 * the ad listener.
 */
package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.zaldavik.drama.ActivityLauncher2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.DispatchFunction
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.LazyFactory
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.OnboardingBinding
import com.zaldavik.drama.PageSelectionListener3
import com.zaldavik.drama.PagerNavigationListener
import com.zaldavik.drama.SlideItem
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.ViewPagerScrollTask
import com.zaldavik.drama.R
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class TribribunActivity : SteamturitActivity<OnboardingBinding>() {

    /** 每次 [scrollToPage] 和 [onDestroy] 时自增，作为滚动任务的请求序号。 */
    @JvmField
    var requestCounter = 0
    /**
     * Non-null only after initView found an ad slide and registered it with NativeAdManager.
     * onDestroy removes it and clears it.
     */
    @JvmField
    var dispatchFunction: DispatchFunction? = null

    /** 等待在下一动画帧执行的滚动任务。 */
    @JvmField
    var pendingScroll: Runnable? = null
    /**
     * Stays empty until initView. onDestroy iterates these indices to find holders by adapter
     * position.
     */
    @JvmField
    var slides: List<SlideItem> = emptyList()
    /**
     * Index of the last slide with an ad configuration, or -1 when there is none.
     */
    @JvmField
    var lastAdIndex = -1

    /**
     * The value comes from LazyFactory(10) and is computed once, on first access. baseCr casts it
     * on each read, so a non-Boolean result would throw ClassCastException.
     */
    private val baseCrLazy = lazy(LazyFactory(10))

    val baseCr: Boolean
        get() = baseCrLazy.value as Boolean

    /**
     * Inflates judodif with no parent and checks ids in order. It returns a binding of the root
     * and the patstar pager; user_viewpager2_medium is only checked for presence. The first
     * missing id is named in the thrown NullPointerException.
     */
    override fun createViewBinding(): OnboardingBinding {
        val view = layoutInflater.inflate(R.layout.judodif, null, false)
        var missingId = R.id.home_constraint_slot
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.home_constraint_slot) != null) {
            missingId = R.id.patstar
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.patstar)
            if (pager != null) {
                missingId = R.id.user_viewpager2_medium
                if (ViewBindings.findChildViewById<ViewPager2>(view, R.id.user_viewpager2_medium) != null) {
                    return OnboardingBinding(view as ConstraintLayout, pager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    /** 记录切换到第 1、2、3 页的事件。 */
    fun logPageSelection(page: Int) {
        // Page 0 and any page above 3 log nothing.
        when (page) {
            1 -> StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            2 -> StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            3 -> StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        }
    }

    override fun initView() {
        val tl = this
        tl.setStatusBarBlack(true)
        StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

        // Both variants hold the same four image and text pairs. The non-baseCr order swaps the
        // first two slides, and each variant attaches different ItemStyles.
        slides = if (baseCr) {
            listOf(
                SlideItem(R.drawable.aerobira, R.string.branedif, R.string.vestesput, ItemStyles.captionStyle),
                SlideItem(R.drawable.dusksibl, R.string.combaereb, R.string.hectativ, null),
                SlideItem(R.drawable.causectar, R.string.skimfere, R.string.intervie, null),
                SlideItem(R.drawable.munrit, R.string.photostac, R.string.examag, ItemStyles.buttonStyle),
            )
        } else {
            listOf(
                SlideItem(R.drawable.dusksibl, R.string.combaereb, R.string.hectativ, null),
                SlideItem(R.drawable.aerobira, R.string.branedif, R.string.vestesput, ItemStyles.videoStyle),
                SlideItem(R.drawable.causectar, R.string.skimfere, R.string.intervie, null),
                SlideItem(R.drawable.munrit, R.string.photostac, R.string.examag, ItemStyles.sliderStyle),
            )
        }

        // Scans indices from the end. lastOrNull gives null for an empty list, which maps to -1.
        lastAdIndex = slides.indices.lastOrNull {
            slides.getOrNull(it)?.adConfig != null
        } ?: -1
        // At -1, getOrNull returns null, so no DispatchFunction is built or registered. Otherwise
        // one is built from that config with 14 and added as a NativeAdManager listener.
        lastAdIndex.let(slides::getOrNull)?.adConfig?.let { adConfig ->
            dispatchFunction = DispatchFunction(adConfig, 14).also(NativeAdManager::addListener)
        }

        ActivityLauncher2.sendPending()
        slides.forEach { it.adConfig?.let(NativeLayoutBinder::releaseResources) }

        val adapter = SlideAdapter(tl.baseCr, tl.slides)
        val navigationListener = PagerNavigationListener(tl)
        // Reuses the adapter's existing child-click map if it has one, or else a new one sized 2.
        // Clicks on each slide's covubl title then reach the navigation listener.
        val clickListeners = adapter.childClickIds ?: SparseArray(2)
        clickListeners.put(R.id.covubl, navigationListener)
        adapter.childClickIds = clickListeners
        tl.binding.run {
            pager.adapter = adapter
            // With user swipes off, pages change only when code moves the pager, as scrollToPage
            // does.
            pager.isUserInputEnabled = false
            pager.registerOnPageChangeCallback(PageSelectionListener3(tl, adapter))
            // The list is submitted after the adapter and page callback are attached. The first
            // scroll then targets the pager's current item.
            adapter.submitList(tl.slides)
            tl.scrollToPage(adapter, tl.binding.pager.currentItem)
        }

        if (tl.baseCr) {
            NativeLayoutBinder.releaseResources(ItemStyles.dialogStyle)
            NativeLayoutBinder.releaseResources(ItemStyles.toastStyle)
        }
    }

    override fun onDestroy() {
        // The queued task is removed from the pager before teardown, and the counter moves past
        // the last issued request number.
        pendingScroll?.let(binding.pager::removeCallbacks)
        pendingScroll = null
        requestCounter += 1
        NativeAdManager.onOwnerDestroyed(this)
        (binding.pager.getChildAt(0) as? RecyclerView)
            ?.let { rv ->
                for (index in 0 until rv.childCount) {
                    (rv.getChildAt(index)?.let(rv::getChildViewHolder) as? SlideAdapter.SlideViewHolder)
                        ?.binding
                        ?.contentView
                        ?.let { view -> NativeAdManager.instance.destroyAd(view) }
                }

                // The earlier loop walks the attached children of the pager's internal
                // RecyclerView (its first child). This pass asks by adapter position for each
                // slide index, so destroyAd can reach the same content view from both loops.
                slides.indices.forEach { index ->
                    (rv.findViewHolderForAdapterPosition(index) as? SlideAdapter.SlideViewHolder)
                        ?.binding
                        ?.contentView
                        ?.let { view -> NativeAdManager.instance.destroyAd(view) }
                }
            }

        // Removes the listener only if initView registered one, before super.onDestroy runs.
        dispatchFunction?.let(NativeAdManager::removeListener)
        dispatchFunction = null
        super.onDestroy()
    }

    /**
     * Cancels any queued task, then posts a new one carrying the next request number. For example,
     * the first call from initView passes 1, because the counter starts at 0 and is
     * pre-incremented.
     */
    fun scrollToPage(adapter: SlideAdapter, page: Int) {
        val pager = binding.pager
        val tl = this
        val targetAdConfig = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key).let {
            tl.slides.getOrNull(page)?.adConfig
        }

        // 取消之前排队中的 Runnable。
        pendingScroll?.let(pager::removeCallbacks)

        val scrollTask = ViewPagerScrollTask(
            this,
            ++requestCounter,
            pager,
            page,
            adapter
        )
        // The task is kept so that a later call, or onDestroy, can remove it before it runs.
        pendingScroll = scrollTask

        // 在下一动画帧执行滚动任务。
        pager.postOnAnimation(scrollTask)
    }

    companion object {
        @JvmField
        val ZERO: Int = 0
    }
}
