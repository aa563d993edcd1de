/*
 * Runs the main screen: a pager that holds the four fragments in tabs, tied to a tab layout, plus
 * two side ad frames and routing driven by the launching intent. onCreate picks the starting tab
 * before super.onCreate, from saved state or the default-tab setting. initView wires the pager,
 * mediator and listeners, reads the intent's target and parameters, and finally moves the pager to
 * selectedTab. onResume fills the side frames and releases player objects held in StringDecoder
 * statics; onStop hides the frames and clears search state. Several properties are delegated to
 * AppUtils2.createEvent, so their reads and writes go through that delegate.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.zaldavik.drama.ActionDispatcher4
import com.zaldavik.drama.ActivityLauncher2
import com.zaldavik.drama.EventLiveData
import com.zaldavik.drama.ActivityActionHandler
import com.zaldavik.drama.ActivityCallbacks
import com.zaldavik.drama.ActivityHelper
import com.zaldavik.drama.ActivityStateCollector
import com.zaldavik.drama.ActivityStateCollector2
import com.zaldavik.drama.AdConfig2
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.NativeAdConfig2
import com.zaldavik.drama.AppContextProvider
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CacheUtil
import com.zaldavik.drama.ConfigEntries
import com.zaldavik.drama.CosyTunitFragment
import com.zaldavik.drama.DeepLinkBookLoader
import com.zaldavik.drama.DialogQueue
import com.zaldavik.drama.DispatchFunction2
import com.zaldavik.drama.ExploreFragment
import com.zaldavik.drama.FeedViewModel2
import com.zaldavik.drama.FunctionObserver2
import com.zaldavik.drama.GsonProvider
import com.zaldavik.drama.HomeFragment
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.CoroutineHub
import com.zaldavik.drama.ListUnwrapper
import com.zaldavik.drama.MainPagerAdapter
import com.zaldavik.drama.MainTabSelectedListener
import com.zaldavik.drama.MainTabsBinding
import com.zaldavik.drama.MessageKeys
import com.zaldavik.drama.ItemLookup
import com.zaldavik.drama.PermissionUtils
import com.zaldavik.drama.BaseBindingFragment
import com.zaldavik.drama.R
import com.zaldavik.drama.RepeatOnResumedCollector
import com.zaldavik.drama.ScreenViewModel
import com.zaldavik.drama.SdkBootstrap
import com.zaldavik.drama.SearchController
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.TabItemBinding
import com.zaldavik.drama.TabTextStyles
import com.zaldavik.drama.TabbedPlayFragment
import com.zaldavik.drama.ViewUtils3
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Objects
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 主页面，底部导航包含四个标签页
 * 可从其他页面跳转过来
 */
class DamphauActivity : SteamturitActivity<MainTabsBinding>() {
    // 各标签对应索引
    companion object {

        /**
         * Bundle key under which onSaveInstanceState writes the pager position and onCreate reads
         * it back.
         */
        @JvmField
        val CURRENT_TAB_INDEX = StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        /**
         * Index of the first entry in tabs, the HomeFragment.
         */
        const val TAB_HOME_INDEX = 0

        /** Brings [activity] back to its home tab (KeyMapper: a popup item of start type 2). */
        @JvmStatic
        fun start(activity: DamphauActivity) {
            // Selecting through the tab layout fires the selection listeners like a tap, and the
            // attached mediator moves the pager to match.
            activity.selectTab(TAB_HOME_INDEX)
        }
    }
    /**
     * Wall-clock millis of the last tab switch that passed the interval check in
     * processTabSwitchAd; starting at 0 lets the first eligible check pass.
     */
    var lastAdTime = 0L

    /**
     * processTabSwitchAd only sets this on its first call and returns, so that first switch never
     * counts toward an ad.
     */
    var hasProcessedTabSwitch = false
    // 用户评价弹框
    var isShowEvaluate: Boolean by AppUtils2.createEvent(false, StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY))

    // 当前tab索引
    @get:JvmName("currentPageIndexValue") var currentPageIndex: Int by AppUtils2.createEvent(0, StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY))

    // 权限指引弹框
    val permissionGuideDialog by lazy {
        // Created only on first access; showFloatingWindowPermissionGuideDialog reads it to force
        // creation before queueing its dialog.
        ActivityHelper(this)
    }

    // 播放页返回次数
    var backFromPlayerPageCount: Int  by AppUtils2.createEvent(0, StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY))
    /**
     * Activity-scoped; updateTabView reads its isActiveFlow and initView hands it to
     * DeepLinkBookLoader.
     */
    val mMainViewModel: ScreenViewModel by viewModels()

    /**
     * Activity-scoped through viewModels(), so the same instance survives configuration changes.
     */
    val sideViewModel: FeedViewModel2 by viewModels()
    // Fragment 列表
    val tabs = arrayOf(
        Triple(
            R.drawable.assansio,
            R.string.chambrie,
            HomeFragment(),
        ),
        Triple(
            R.drawable.proabl,
            R.string.passenio,
            ExploreFragment(),

            ),
        Triple(
            R.drawable.antiummi,
            R.string.attacncin,
            TabbedPlayFragment().apply {
                // Gives the fragment an empty arguments Bundle, so its arguments are non-null.
                arguments = Bundle().apply {
                }
            }
        ),
        Triple(
            R.drawable.assishai,
            R.string.enquiduc,
            CosyTunitFragment()
        ),
    )

    // 当前tab，默认第二个
    private var selectedTab = 1

    // 主 Banner 列表
    val primaryTabs: List<NativeAdConfig2> = listOf(
        ItemStyles.switchStyle
    )

    // 次选 Banner 列表
    private val secondaryTabs: List<NativeAdConfig2> = listOf(
        ItemStyles.checkStyle
    )

    /**
     * Long held by the AppUtils2 event delegate, with 0 as its starting value.
     */
    var recordedTime: Long by AppUtils2.createEvent(0L, StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY))

    /** The list position of the item being opened from the main screen, until it opens (ActivityActionHandler 3). */
    var pendingPosition: Int? = null

    /**
     * Inflates the layout that holds viewPager, tabLayout and the leftIcon/rightIcon frames used
     * below.
     */
    override fun createViewBinding() = MainTabsBinding.inflate(layoutInflater)

    /**
     * Maps an event code to a tab index: 1→0, 2→1, 3 or 4→2, 5→3; for example event 4 opens tab 2,
     * and any other code, such as 0 or 6, changes nothing.
     */
    fun handleSwitchPageEvent(event: Int) {
        val mainBinding = binding
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        // 事件类型映射到对应的tab
        val index = when (event) {
            1 -> 0
            2 -> 1
            3, 4 -> 2
            5 -> 3
            else -> null
        }
        if (index != null) {
            // Jumps without animation; since the mediator links the pager and tab layout, the tab
            // highlight follows the page.
            mainBinding.viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Sends one tracking event per tab position 0..3; any other position sends nothing.
     */
    fun logTabClick(position: Int) {
        val eventName = when (position) {
            0 -> StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            1 -> StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            2 -> StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            3 -> StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            else -> null
        }
        if (eventName != null) {
            StartupTracker.trackEvent(eventName)
        }
    }

    /**
     * Shows an ad on a tab switch at most once per configured interval, and only when landing on
     * tab 1 and the footer style is allowed.
     */
    fun processTabSwitchAd(position: Int) {
        // 首次切换不处理
        if (!hasProcessedTabSwitch) {
            hasProcessedTabSwitch = true
            return
        }
        // The setting is in seconds; for example 30 becomes 30000 ms.
        val interval = StartupTracker.getSettings().tabSwitchAdInterval * 1000L
        val now = System.currentTimeMillis()
        // Example: lastAdTime 80000 and now 100000 give 20000 ms, below a 30000 ms interval, so
        // this switch is skipped.
        if (now - lastAdTime >= interval) {
            // Written before the fragment check, so a switch that fails that check still restarts
            // the interval.
            lastAdTime = now
            // Relies on tabs[1] being the ExploreFragment; the cast and takeIf give null when the
            // position isn't 1 or AdConfig2 refuses the footer style.
            val exploreFragment = (tabs.getOrNull(1)?.third as? ExploreFragment)
                ?.takeIf { position == 1 && AdConfig2.canShow(ItemStyles.footerStyle) }
            if (exploreFragment == null) {
                // In that case the footer ad's resources are released and no ad is shown.
                NativeLayoutBinder.releaseResources(ItemStyles.footerStyle)
                return
            }
            // Set true before the ad; onResume sets it back to false.
            ListUnwrapper.initialized = true
            (exploreFragment.getCurrentFragment() as? BaseBindingFragment<*>)?.pausePlay()
            // Held weakly so the ad callback doesn't keep the fragment alive.
            val fragmentRef = WeakReference(exploreFragment)
            // Set only by the first callback; the second callback resumes playback only when it is
            // true.
            var adShown = false
            // Playback was paused just above; the first lambda records that the ad appeared, the
            // second restores playback through the weak reference if the fragment still exists.
            AdConfig2.attachToActivity(this, ItemStyles.footerStyle, { adShown = true }, {
                if (adShown) {
                    (fragmentRef.get()?.getCurrentFragment() as? BaseBindingFragment<*>)?.resumePlay()
                }
            })
        }
    }

    /**
     * Touches the lazy helper so it exists, then queues its dialog key in DialogQueue.
     */
    fun showFloatingWindowPermissionGuideDialog() {
        permissionGuideDialog
        DialogQueue.enqueue(ActivityHelper.dialogKey)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
    }

    /**
     * Does nothing when the position has no tab or the tab has no custom view.
     */
    fun updateTabIcon(position: Int, iconRes: Int) {
        val mainBinding = binding
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        mainBinding.tabLayout.getTabAt(position)?.customView?.let {
            TabItemBinding.bind(it).icon.setImageResource(iconRes)
        }
    }

    /**
     * Restyles one tab's custom view for its selected state; tabs without a custom view are
     * skipped.
     */
    fun updateTabView(tab: TabLayout.Tab, selected: Boolean) {
        val viewModel = mMainViewModel
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        val customView = tab.customView ?: return
        // Sets the view's selected state, which state-based drawables and colours on it respond
        // to.
        customView.isSelected = selected
        val tabBinding = TabItemBinding.bind(customView)
        val title = tabBinding.title
        when (selected) {
            true -> {
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                TabTextStyles.applySelected(title)
            }
            false -> {
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                TabTextStyles.applyUnselected(title)
            }
        }
        // 首页tab选中时切换图标
        if (tab.position == 0) {
            // Only tab 0 swaps icons: selected while isActiveFlow is false gives speasio;
            // unselected, or selected while active, gives assansio.
            val iconRes = if (selected && !viewModel.isActiveFlow.value) {
                R.drawable.speasio
            } else {
                R.drawable.assansio
            }
            tabBinding.icon.setImageResource(iconRes)
        }
    }

    /**
     * Starts three collectors in lifecycleScope, so they are cancelled when the activity is
     * destroyed.
     */
    override fun initObserver() {
       lifecycleScope.launch ( block = ActivityStateCollector(this))


        lifecycleScope.launch (block =  ActivityStateCollector2(this))


        lifecycleScope.launch (block =  RepeatOnResumedCollector(this))

    }

    override fun initView() {

        // Chosen from the same defaultTabStyle setting that onCreate uses for the default tab,
        // then sent as a tracking parameter.
        var configOrder = if (StartupTracker.getSettings().defaultTabStyle == 1) {
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        } else {
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        }
        StartupTracker
            .trackEvent(
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY),
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY) to configOrder
            )


        binding.viewPager.let { vp ->

            vp.adapter = MainPagerAdapter(this, this)
            // Swiping is off, so pages change only through the tabs or setCurrentItem.
            vp.isUserInputEnabled = false
            // With a limit of 4, all tab fragments stay created off screen.
            vp.offscreenPageLimit = tabs.size
            // Attached after the adapter is set, as TabLayoutMediator requires; the flags turn on
            // auto-refresh and turn off smooth scrolling, and ActionDispatcher4 configures each
            // tab.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                true, false, ActionDispatcher4(this, 19)
            ).attach()
            // 监听tab选中
            binding.tabLayout.addOnTabSelectedListener(MainTabSelectedListener(this))
        }

        // 根据 Intent 参数跳转对应页面
        val feedVm = mMainViewModel

        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        val intent = intent
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)

        // The intent's item is read only after SdkBootstrap has initialized; otherwise the int
        // extra below is the only source.
        val article = if (SdkBootstrap.initialized) {
            CacheUtil.getItemFromIntent(intent)
        } else {
            null
        }
        // Falls back to the int extra when no item gives a target; -1 means the extra is absent.
        var welfareTab = article?.let { CoroutineHub.toHandle(it) }
        if (welfareTab == null) {
            val indexType = intent.getIntExtra(CoroutineHub.tagTwo, -1)
            welfareTab = if (indexType != -1) {
                ItemLookup.fromIndex(indexType)
            } else {
                null
            }
        }
        // The intent's parameters are handled only when the target is one of
        // ConfigEntries.allEntries().
        if (welfareTab != null && ConfigEntries.allEntries().contains(welfareTab)) {
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            // First tries a JSON string extra as a String map; an empty string, a missing extra or
            // a parse failure all give null.
            var targetParams: HashMap<*, *>? = if (SdkBootstrap.initialized) {
                val string = intent.getStringExtra(StringDecoder.getXorString(byteArrayOf(), MessageKeys.KEY))
                try {
                    if (string.isNullOrEmpty()) null
                    else GsonProvider.GSON.fromJson<HashMap<String, String>>(
                        string,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    )
                } catch (t: Throwable) {
                    null
                }
            } else {
                null
            }
            if (targetParams == null) {
                // Fallback: a serializable extra, which becomes null when it is missing or isn't a
                // HashMap.
                targetParams = intent.getSerializableExtra(CoroutineHub.tagFour) as? HashMap<*, *>

            }

            // 传入参数存在
            if (targetParams != null) {
                val deepLinkAction = targetParams[StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)] as String?
                val deepLinkRouteId = targetParams[StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)] as String?
                val deepLinkTypes = targetParams[StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)] as String?
                val isShortNavigation = (deepLinkTypes ?: "").toBoolean()
                val lastSelectedIndex = selectedTab
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                // Short navigation loads the item through DeepLinkBookLoader in a fresh MainScope,
                // so it isn't tied to lifecycleScope, and the empty handler swallows its
                // exceptions.
                if (isShortNavigation) {
                    deepLinkAction?.let { bookId ->
                        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                        MainScope().launch(
                            CoroutineExceptionHandler { _, _ -> },
                            block = DeepLinkBookLoader(bookId, feedVm)
                        )
                    }
                } else {
                    // When a route id is present, the action value isn't used; the run block below
                    // runs only when the route id is null.
                    deepLinkRouteId?.let { routeId ->
                        if (deepLinkRouteId.toIntOrNull() != null && selectedTab != lastSelectedIndex) {
                            selectedTab = lastSelectedIndex
                            binding.viewPager.setCurrentItem(lastSelectedIndex, false)
                        }
                    } ?: run {
                        deepLinkAction?.let { bookId ->
                            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
                            // A failure to start DepstuffActivity is caught and dropped.
                            runCatching {
                                DepstuffActivity.launch(this, bookId )
                            }

                        }
                    }
                }
            }
        }

        // Observed with the activity as lifecycle owner, so delivery stops when it is destroyed.
        EventLiveData.events.observe(
            this,
            FunctionObserver2(ActivityActionHandler(this, 1), 3)
        )

        // Same observer wrapper as above, with ActivityActionHandler mode 2 instead of 1.
        SearchController.liveData.observe(
            this,
            FunctionObserver2(ActivityActionHandler(this, 2), 3)
        )
        // Final step of initView: shows the tab chosen in onCreate (saved or default), without
        // animation.
        binding.viewPager.setCurrentItem(
            selectedTab,
            false
        )
    }

    /**
     * selectedTab must be set before super.onCreate, since initView reads it at its end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // defaultTabStyle 1 starts on tab 0; any other value starts on tab 1.
        val config = if (StartupTracker.getSettings().defaultTabStyle == 1) {
            0
        } else {
            1
        }
        // A restored bundle wins over the setting; if that bundle lacks the key, getInt returns 0.
        selectedTab = savedInstanceState?.getInt(CURRENT_TAB_INDEX) ?: config


        super.onCreate(savedInstanceState)

        // Registered with the same activityCallback instance that onDestroy removes.
        AdConfig2.addListener(activityCallback)
        // The flag is cleared first, so this report runs once per time the flag is set.
        if (ActivityCallbacks.shouldReport) {
            ActivityCallbacks.shouldReport = false
            ActivityCallbacks.pendingRequest?.let {
                runCatching {
                    // A failed removal is ignored, and the pending request is cleared either way.
                    AdConfig2.pendingRequests.remove(it)
                }
                ActivityCallbacks.pendingRequest = null
            }
            StartupTracker.trackEvent(
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY),
                StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY) to ActivityCallbacks.launchSource.toString()
            )
        }


    }

    /**
     * Initialized during construction, before onCreate runs, even though it is declared after it.
     */
    private val activityCallback = ActivityActionHandler(this, 0)

    override fun onDestroy() {
        // Runs before the listener is removed and before super.onDestroy.
        AdConfig2.onOwnerDestroyed(this)

        AdConfig2.removeListener(activityCallback)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with processTabSwitchAd, which sets this true before showing an ad.
        ListUnwrapper.initialized = false
        val leftAdFrame = binding.leftIcon
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        val rightAdFrame = binding.rightIcon
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)

        // Both side ad frames are filled only when AppContextProvider.checkStatus() is true.
        if (AppContextProvider.checkStatus()) {
            leftAdFrame.setHelp(DispatchFunction2(27))
            rightAdFrame.setHelp(DispatchFunction2(28))
            val yg= PermissionUtils.findFirstValid(primaryTabs)
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            Objects.toString(yg)
            NativeLayoutBinder.prepareView(
               this, this,
               PermissionUtils.findFirstValid(primaryTabs), leftAdFrame)
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            val yg2= secondaryTabs.firstOrNull {  AdConfig2.canShow(it) }
            NativeLayoutBinder.prepareView( this,  this,
                yg2 ?: ItemStyles.checkStyle, rightAdFrame)
        }

        // Each resume of the main screen releases player and detail fragments, the stats tracker
        // and preloads held in StringDecoder statics, then nulls the references.
        StringDecoder.releaseFragment()
        StringDecoder.shortPlayFragment?.onDestroy()
        StringDecoder.shortPlayFragment = null

        StringDecoder.releaseDetailFragment()

        StringDecoder.statsTracker?.onDestroy()
        StringDecoder.statsTracker = null

        StringDecoder.releasePreload()

        StringDecoder.cancelNotification()
        applicationContext
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        ActivityLauncher2.sendPending()
        // Footer ad resources are released on every resume; processTabSwitchAd prepares them again
        // when needed.
        NativeLayoutBinder.releaseResources(
            ItemStyles.footerStyle
        )
    }


    /**
     * Saves the pager's current item rather than selectedTab, so restoring returns to the page
     * last shown.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        super.onSaveInstanceState(outState)
        outState.putInt(
            CURRENT_TAB_INDEX,
            binding.viewPager.currentItem
        )
    }

    override fun onStop() {
        super.onStop()
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
        // Hides the frames under the same check that onResume uses to fill them.
        if (AppContextProvider.checkStatus()) {
            val leftAdFrame = binding.leftIcon
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            ViewUtils3.makeGone(leftAdFrame)
            val rightAdFrame = binding.rightIcon
            StringDecoder.getXorString(byteArrayOf(), ByteKeys.KEY)
            ViewUtils3.makeGone(rightAdFrame)
        }
        // 重置搜索状态
        SearchController.currentQuery = ""
        // Clears the search LiveData and flow; tryEmit doesn't suspend, and a value the flow can't
        // take at once is dropped.
        SearchController.liveData.postValue(null)
        SearchController.eventFlow.tryEmit(null)
    }

    /**
     * Positions without a tab are ignored, because getTabAt returns null for them.
     */
    fun selectTab(position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }


    // 当前tab是几
    fun getCurrentPageIndex(): Int = currentPageIndex
}
