/*
 * Runs a short-drama player screen. initData reads a combination id from the launch intent and
 * finishes at once if it is missing or blank; otherwise it asks the view model for that content
 * and watches its load state through a DetailCallback. Pause, resume, seek and next/previous
 * episode all go through the optional detailFragment and the ViewPager2 it exposes, so each does
 * nothing while no fragment is attached. The internal fields hold per-session playback, ad and
 * mode state. onDestroy undoes what initView registers, clears the pager-position collections and
 * releases objects held on StringDecoder before the superclass tears down.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.os.Build
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.telvafen.byteplus.action.VideoFragmentViewAction
import com.zaldavik.drama.ActivityAction
import com.zaldavik.drama.ActivityBinding2
import com.zaldavik.drama.ActivityLauncher2
import com.zaldavik.drama.AdRuleHelper
import com.zaldavik.drama.AdScene
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ConfigValueProvider
import com.zaldavik.drama.ContentViewModel2
import com.zaldavik.drama.DetailCallback
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.FunctionObserver
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.PageType
import com.zaldavik.drama.PageTypeProvider
import com.zaldavik.drama.PlayerAdPolicy
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.ReflectionUtils
import com.zaldavik.drama.ScenePickerDialog
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.makeGone
import com.zaldavik.drama.makeVisible
import com.ss.ttvideoengine.Resolution
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity

class DepstuffActivity : FroespecActivity<ActivityBinding2>(), PageTypeProvider {

    companion object : ActivityLauncher2() {
        // 额外字段
        @JvmField
        val EXTRA_SHORT_PLAY_COMBINATIONID: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        /**
         * Of these keys, this class reads only the combination-id key, in initData.
         */
        @JvmField
        val EXTRA_SHORT_PLAY_INDEX: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        @JvmField
        val EXTRA_SHORT_PLAY_FROM_SECONDS: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        @JvmField
        val EXTRA_SHORT_PLAY_SHOW_ANTHOLOGY: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        @JvmField
        val EXTRA_SHORT_PLAY_FROM_HIGH_LIGHT: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        @JvmField
        val EXTRA_SHORT_PLAY_PRIORITY_RECORDS: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        @JvmField
        val EXTRA_SHORT_PLAY_FROM_DEEPLINK: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    // 跳转到播放页要指定的播放秒数
    internal var startFromSeconds = 0

    internal var needShowAnthology = false

    // 是否已经为当前短剧自动播放了下一集
    internal var hasAutoPlayedNextDrama = false

    val viewModel: ContentViewModel2 by viewModels()

    /**
     * Built on first read; initData reads it early through Objects.toString. The cast throws if
     * the provider returns another type.
     */
    internal val playerAdPolicy: PlayerAdPolicy by lazy { ConfigValueProvider(6).invoke() as PlayerAdPolicy }

    /**
     * Built lazily; handleRecommendItemClick is its first reader in this class.
     */
    internal val adRuleHelper: AdRuleHelper by lazy { ConfigValueProvider(7).invoke() as AdRuleHelper }

    @Suppress("UNCHECKED_CAST")
    internal val adScenes: List<AdScene> by lazy { ActivityAction(this, 0).invoke() as List<AdScene> }

    // 当前清晰度
    internal var currentResolution: Resolution? = null

    /**
     * Recomputed on every read, never cached. It is null while detailFragment is null or does not
     * implement VideoFragmentViewAction, because null fails the is-check.
     */
    internal val viewPager2: ViewPager2?
        get() = detailFragment.let {
            if (it is VideoFragmentViewAction) {
                it.findViewPager2()
            } else {
                null
            }
        }

    internal var mCanDirectBack = true

    internal var isShowAnthology = false

    internal var adHasJumpHighLight = false

    internal var cachedShortPlay: DramaSummary? = null

    internal var mCurrentPlaybackState = 0

    internal var isShowEpisodeContinuation = false

    // 是否需要更新媒体会话
    internal var shouldUpdateMediaSession = false

    // 是否是沉浸式播放模式
    internal var immersiveMode = false

    // 是否是聚光灯模式
    internal var isHighLight = false

    internal var isShowNat = false

    internal var lastNatShow = false

    // 是否从聚光灯进入
    internal var isFromHighLight = false

    /** Pager 位置原生插屏展示时执行的回调 */
    internal val doOnNatShowAtPagerPosition = HashMap<Int, () -> Unit>()

    // 各 position 的播放进度监听
    internal val progressChangeListenerSparseArray = SparseArray<ProgressChangeListener>()

    // 已解锁的索引
    internal val unlockedIndexes = SparseIntArray()

    // 当前短剧
    internal var shortPlay: ShortPlay? = null

    // 起始播放下标
    internal var startFromIndex = 1

    // 上次观看的集数
    internal var lastWatchedEp = 1

    /**
     * Initialised from startFromIndex when the object is constructed, so it starts at 1; later
     * changes to startFromIndex do not move it.
     */
    internal var onObtainAdViewLastPosition: ArrayList<Int> = arrayListOf()

    // 当前下标，初始为起始下标
    internal var currentIndex = startFromIndex

    // 已挂载原生广告的 Pager 位置
    internal val episodeNativeAdAttachedPagerPositions: MutableSet<Int> = LinkedHashSet()

    /** 已完成首次滑动提示的 Pager 位置 */
    internal val episodeNativeFirstSwipeHelpDone: MutableSet<Int> = LinkedHashSet()

    /**
     * Backed by a delegate from AppUtils2.createEvent, starting from false.
     */
    internal var isOverGuideNat: Boolean by AppUtils2.createEvent(
        false,
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    )

    // 观影次数
    internal var watchCount: Int by AppUtils2.createEvent(
        0,
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    )

    internal var currentVideoPlayInfo: PSSDK.VideoPlayInfo? = null

    internal var detailFragment: ShortPlayFragment? = null

    internal var lastShowAdScene: AdScene? = null

    /**
     * A single instance is kept so that the object added in initView is the same one removed in
     * onDestroy.
     */
    private val sessionCallback = DetailCallback(this, 0)

    fun getCachedShortPlay(): DramaSummary? = cachedShortPlay

    internal fun fragmentContainer(): FrameLayout = binding.fragmentContainer

    override fun createViewBinding(): ActivityBinding2 =
        ActivityBinding2.inflate(layoutInflater)

    /**
     * Always reports SHORT_PLAY, whatever is playing.
     */
    override fun getPageType(): PageType {
        return PageType.SHORT_PLAY
    }

    /**
     * API 30 and above goes through the insets controller and does nothing if it is null. Older
     * versions set the deprecated fullscreen window flag instead.
     */
    internal fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    internal fun hideTop() {
        binding.topBar.makeGone()
    }

    override fun initData() {
        super.initData()
        // 提前初始化广告策略
        Objects.toString(playerAdPolicy)
        // Blank text counts as missing. For example, "  " fails takeIf and becomes null, so the
        // activity finishes and returns before any request or observer is set up.
        val combinationId = intent.getStringExtra(EXTRA_SHORT_PLAY_COMBINATIONID)?.takeIf { it.isNotBlank() }
        if (combinationId == null) {
            finish()
            return
        }
        viewModel.requestContent(combinationId)
        // The observer is tied to this activity's lifecycle, and load results flow into
        // DetailCallback in mode 1.
        viewModel.loadState.observe(this, FunctionObserver(DetailCallback(this, 1)))
    }

    /**
     * The top bar's left action closes the screen. The title long-press picker is wired only when
     * StartupTracker.isSupported() returns true.
     */
    override fun initView() {
        with(binding) {
            topBar.onLeftClickListener = {
                finish()
            }
            if (StartupTracker.isSupported()) {
                topBar.onTitleLongClickListener = {
                    ScenePickerDialog.show(this@DepstuffActivity)
                }
            }
        }
        // The callback is created enabled, so back presses always go to ReflectionUtils instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ReflectionUtils.handleBackPressed(this@DepstuffActivity)
            }
        })
        // Paired with removeListener in onDestroy.
        NativeAdManager.addListener(sessionCallback)
    }

    /**
     * While this dialog is showing, pausePlay and resumePlay both return early without touching
     * the fragment.
     */
    internal var recommendFragmentDialog: ScenePickerDialog? = null

    override fun onDestroy() {
        // The fragment is removed only while the fragment manager is not destroyed. State-loss
        // commit is used because instance state may already be saved at this point in teardown.
        detailFragment?.takeIf { !supportFragmentManager.isDestroyed }?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commitAllowingStateLoss()
            }
        }
        // Unregisters the listener and lets the ad manager drop anything owned by this activity
        // before the local collections are cleared.
        NativeAdManager.removeListener(sessionCallback)
        NativeAdManager.onOwnerDestroyed(this)
        doOnNatShowAtPagerPosition.clear()
        episodeNativeAdAttachedPagerPositions.clear()
        episodeNativeFirstSwipeHelpDone.clear()
        StringDecoder.releaseFragment()
        // Each holder on StringDecoder is destroyed and then nulled, so a later screen does not
        // reuse a stale instance.
        StringDecoder.shortPlayFragment?.onDestroy()
        StringDecoder.shortPlayFragment = null
        StringDecoder.releaseDetailFragment()
        StringDecoder.statsTracker?.onDestroy()
        StringDecoder.statsTracker = null
        StringDecoder.releasePreload()
        StringDecoder.cancelNotification()
        super.onDestroy()
    }

    /**
     * Brings back the top bar and status bar once a pause interstitial ends.
     */
    override fun onPauseInterstitialAdFinished() {
        showTop()
        showStatusBar()
    }

    /**
     * Seeks the fragment and marks the media session for an update, even when no fragment exists.
     */
    fun onSeekToFormPush(second: Int) {
        detailFragment?.setCurrentPlayTimeSeconds(second)
        shouldUpdateMediaSession = true
    }

    /**
     * Skipped while the recommend dialog is showing; otherwise defers to doPause.
     */
    override fun pausePlay() {
        if (recommendFragmentDialog?.isShowing == true) {
            return
        }
        doPause()
    }

    /**
     * Pauses regardless of the dialog. If a cached drama exists, followNoResult runs in a
     * coroutine on the main dispatcher.
     */
    internal fun doPause() {
        detailFragment?.pausePlay()
        cachedShortPlay?.let {
            // 在主线程协程中处理缓存的短剧
            CoroutineScope(Dispatchers.Main).launch {
                it.followNoResult()
            }
        }
    }

    /** A drama picked in the recommend dialog opens in this player at the episode its page showed; this one closes. */
    internal fun handleRecommendItemClick(item: Any?, episode: Any?) {
        // Anything other than a DramaSummary returns without reporting or launching.
        val picked = item as? DramaSummary ?: return
        com.zaldavik.drama.ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            cachedShortPlay,
            currentIndex,
            adRuleHelper
        )
        // The episode falls back to 1 when it is not an Int and is raised to at least 1. For
        // example, 0 becomes 1, 5 stays 5, and a String becomes 1.
        launch(this, picked.sourceId, (episode as? Int)?.coerceAtLeast(1) ?: 1, 0)
        // This screen finishes after launching, so only the new player stays open.
        finish()
    }

    /**
     * Scrolls smoothly to the next page and turns swiping back on. ViewPager2 clamps the target to
     * its adapter range, so on the last page this stays put.
     */
    fun playNextFromPush() {
        viewPager2?.apply {
            setCurrentItem(currentItem.plus(1), true)
            setUserInputEnabled(true)
        }
    }

    /**
     * The same as playNextFromPush, one page back; on the first page the clamp to 0 keeps it
     * there.
     */
    fun playPreviousFromPush() {
        viewPager2?.apply {
            setCurrentItem(currentItem.minus(1), true)
            setUserInputEnabled(true)
        }
    }

    /**
     * Returns false only when the dialog blocks playback. It returns true even when detailFragment
     * is null and nothing starts.
     */
    override fun resumePlay(): Boolean {
        return if (recommendFragmentDialog?.isShowing == true) {
            false
        } else {
            detailFragment?.startPlay()
            true
        }
    }

    /**
     * Changes only the top bar's alpha, not its visibility.
     */
    internal fun setTopViewAlpha(alpha: Float) {
        binding.topBar.alpha = alpha
    }

    /**
     * Reverses hideStatusBar for each API path, then refreshes the system bar insets.
     */
    internal fun showStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        refreshSystemBarInsets()
    }

    internal fun showTop() {
        binding.topBar.makeVisible()
    }
}
