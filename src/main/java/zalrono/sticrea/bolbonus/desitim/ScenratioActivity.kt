/*
 * Hosts the short-drama player screen: it reads a drama id from the launching intent, asks
 * ContentViewModel2 for that drama and builds the page once its loadState is observed, while a
 * BasePlayerFragment held in detailFragment does the playback. Play and pause requests pass
 * through resumePlay and pausePlay, which step aside while the recommend dialog is showing. Ad
 * scene tokens, pager-position sets and flags live in internal fields that other code in the
 * package reads and writes. Listeners registered with AdConfig2 in initView are removed in
 * onDestroy, which also drops the fragment and the dialog.
 */
package zalrono.sticrea.bolbonus.desitim

import android.os.Build
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.viewpager2.widget.ViewPager2

import com.telvafen.byteplus.action.VideoFragmentViewAction
import com.zaldavik.drama.ActionHandler3
import com.zaldavik.drama.ActivityBinding2
import com.zaldavik.drama.ActivityEventHandler
import com.zaldavik.drama.AdConfig2
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.AdRuleHelper
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.BackPressCallback2
import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ContentViewModel2
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.FunctionObserver
import com.zaldavik.drama.ItemStyles

import com.zaldavik.drama.Logger2
import com.zaldavik.drama.PageType
import com.zaldavik.drama.PageTypeProvider
import com.zaldavik.drama.ParcelableRecord2
import com.zaldavik.drama.PlayerAdPolicy
import com.zaldavik.drama.ClientConfig2
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.ResolutionInfo
import com.zaldavik.drama.ScenePickerDialog
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.StringKeyedProvider
import com.zaldavik.drama.Token
import com.zaldavik.drama.ViewUtils3
import com.ss.ttvideoengine.Resolution

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import zalrono.sticrea.bolbonus.stemeste.FroespecActivity

class ScenratioActivity : FroespecActivity<ActivityBinding2>(), PageTypeProvider {
    companion object { @JvmField val TAG = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) }
    override fun getPageType(): PageType = PageType.PLAYER

    private val viewModel by viewModels<ContentViewModel2>()
    /**
     * Built on first access from the two ClientConfig2 values; initData touches it early so
     * construction happens there rather than mid-playback.
     */
    internal val playerAdPolicy by lazy { PlayerAdPolicy(ClientConfig2.EXPANDED, ClientConfig2.PANEL) }
    internal val adRuleHelper by lazy { AdRuleHelper() }
    /**
     * Holds up to four tokens in the order they are extracted; any extraction that yields null is
     * skipped, so the list may be shorter or empty.
     */
    internal val adScenes: List<Token> by lazy {
        buildList {
            AppUtils2.extractAdToken(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.let { add(it) }
            AppUtils2.extractAdToken(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.let { add(it) }
            AppUtils2.extractAdToken(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.let { add(it) }
            AppUtils2.extractAdToken(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.let { add(it) }
        }
    }
    /**
     * Picks the first token that AdConfig2 cannot show yet, whose flagA is false and whose flagB
     * is true. For example, with canShow false, flagA false and flagB true the condition inside
     * the negation is false, so the token is chosen. Null when none qualifies.
     */
    internal val preloadAdScene: Token? get() = adScenes.firstOrNull { !(AdConfig2.canShow(it.payload)||it.flagA || !it.flagB) }
    // 切换到第几集，第一次加载时
    internal var startFromIndex = 1
    internal var lastWatchedEp = 1
    /**
     * Int-to-int map that avoids boxing the keys and values.
     */
    internal val unlockedIndexes: SparseIntArray = SparseIntArray()

    /**
     * One progress listener per int key; cleared in onDestroy.
     */
    internal val progressChangeListenerSparseArray = SparseArray<ProgressChangeListener>()

    /**
     * Reads and writes go through the delegate returned by createEvent, which starts at false.
     */
    internal var isOverGuideNat by AppUtils2.createEvent(false, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    internal var watchCount: Int by AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    // 当前在第几集
    internal var currentIndex = startFromIndex

    internal var frontNativeAdViewPosition = -1

    internal var isPreferredTypeShowed by AppUtils2.createEvent(false, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

    // 首次展示广告
    internal var isFirstShowFrontNativeAd = true
    internal var mCanDirectBack = true
    /**
     * Deferred actions keyed by pager position; a second put for the same position replaces the
     * first.
     */
    internal val doOnNatShowAtPagerPosition = HashMap<Int, () -> Unit>()
    /**
     * Insertion-ordered sets of pager positions, so each position appears at most once.
     */
    internal val episodeNativeAdAttachedPagerPositions: MutableSet<Int> = LinkedHashSet()
    internal val episodeNativeFirstSwipeHelpDone: MutableSet<Int> = LinkedHashSet()
    private val dataListener = ActivityEventHandler(this, 7)
    private val pageListener = ActivityEventHandler(this, 8)
    internal var onObtainAdViewLastPosition = arrayListOf<Int>()

    internal var currentResolution: Resolution? = null
    internal var startFromSeconds = 0 // 进度
    internal var needShowAnthology = false
    internal var adHasJumpHighLight = false
    internal var mCurrentPlaybackState = 0
    internal var immersiveMode = false
    internal var hasAutoPlayedNextDrama = false
    internal var isHighLight = false
    internal var shouldUpdateMediaSession = false

    internal var shortPlay: ParcelableRecord2? = null
    internal var cachedShortPlay: DramaSummary? = null
    internal var detailFragment: BasePlayerFragment? = null
    internal var recommendFragmentDialog: ScenePickerDialog? = null
    internal var isShowNat = false
    //集数继投广告
    internal var isShowEpisodeContinuation: Boolean = false
    internal var currentVideoPlayInfo: ResolutionInfo? = null
    internal var isFromDeeplink = false

    internal var lastShowAdScene: Token? = null
    internal var lastNatShow: Boolean = false

    internal var isFromHighLight = false

    internal var isShowAnthology: Boolean = false

    internal val fromDeeplink: Boolean get() = isFromDeeplink
    /**
     * Alias for lastShowAdScene; reading and writing either name touches the same field.
     */
    internal var currentAdScene: Token?
        get() = lastShowAdScene
        set(value) {
            lastShowAdScene = value
        }

    override fun createViewBinding(): ActivityBinding2 { return ActivityBinding2.inflate(layoutInflater) }

    /**
     * Stops and finishes the activity when the id extra is missing or blank, before any request is
     * made or observer added.
     */
    override fun initData() {
        super.initData()
        Logger2.setThreadLocalForAll(TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Forces the lazy playerAdPolicy to be constructed now.
        playerAdPolicy.toString()
        val shortId = intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.takeIf { it.isNotBlank() }
        if (shortId == null) {
            finish()
            return
        }
        isFromDeeplink = intent.getBooleanExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), false)
        if (isFromDeeplink) {
            StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        }
        viewModel.requestContent(shortId)

        Logger2.setThreadLocalForAll(TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Passes the dialog and toast styles to releaseResources only while the delegated flag is
        // still false.
        if (!isPreferredTypeShowed) {
            NativeLayoutBinder.releaseResources(ItemStyles.dialogStyle)
            NativeLayoutBinder.releaseResources(ItemStyles.toastStyle)
        }
        // Runs before the loadState observer is attached, so the ad pick happens while the content
        // request is in flight.
        preloadNative()
        //设置页面数据
        viewModel.loadState.observe(this, FunctionObserver(ActivityEventHandler(this, 6)))
    }

    override fun initView() {
        binding.topBar.onLeftClickListener = ActionHandler3(this, 5)
        if (StartupTracker.isSupported()) {
            // The title long-click is only wired when StartupTracker reports support; the id
            // passed is the cached drama's sourceId, or an empty string before one is cached.
            binding.topBar.onTitleLongClickListener = { StringKeyedProvider(cachedShortPlay?.sourceId.orEmpty(), 2).invoke() as Boolean }
        }
        // Bound to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback2(this))
        // Both registrations are undone in onDestroy; leaving either would keep a reference to
        // this activity inside AdConfig2.
        AdConfig2.addListener(dataListener)
        AdConfig2.pendingRequests.add(pageListener)
    }

    /**
     * Returns false without starting playback while the recommend dialog is open, so the dialog
     * keeps control of the screen.
     */
    override fun resumePlay(): Boolean {
        if (recommendFragmentDialog?.isShowing == true) return false
        detailFragment?.startPlay()
        return true
    }

    override fun pausePlay() {
        if (recommendFragmentDialog?.isShowing == true) {
            return
        }
        doPause()
    }


    /**
     * Pauses the fragment, then on the main dispatcher records into adRuleHelper, keyed by the
     * cached drama's shortId, a count computed from its total episode number. Nothing is recorded
     * before a drama is cached.
     */
    internal fun doPause() {
        detailFragment?.pausePlay()
        cachedShortPlay?.let {
            CoroutineScope(Dispatchers.Main).launch {
                adRuleHelper.mapSet(it.shortId, AdRuleHelper.calcEpisodeContinueShowNum(it.totalCollections), false)
            }
        }
    }

    /** Plays on after the recommend dialog was cancelled (the counterpart of [doPause]). */
    internal fun doPlay() {
        detailFragment?.startPlay()
    }

    /** A drama picked in the recommend dialog opens in its player; this one closes (as the other players do). */
    internal fun onItemSelected(item: Any?) {
        // Anything that is null or not a DramaSummary is ignored.
        val picked = item as? DramaSummary ?: return
        com.zaldavik.drama.ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            cachedShortPlay,
            currentIndex,
            adRuleHelper
        )
        zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity.launch(this, picked.sourceId)
        finish()
    }

    /** The recommend dialog moved to another drama; the dialog reports each shown drama itself, the page keeps playing. */
    internal fun onPageChanged(position: Int) {
    }

    internal fun fragmentContainer(): FrameLayout = binding.fragmentContainer

    /**
     * Null when there is no fragment or it does not implement VideoFragmentViewAction, which makes
     * the push handlers below do nothing.
     */
    internal fun getViewPager2(): ViewPager2? = (detailFragment as? VideoFragmentViewAction)?.findViewPager2()

    /**
     * Seeks the current episode and flags the media session for an update.
     */
    fun onSeekToFormPush(second: Int) {
        detailFragment?.setCurrentPlayTimeSeconds(second)
        shouldUpdateMediaSession = true
    }

    /**
     * Smooth-scrolls one page forward; ViewPager2 clamps the target to its adapter range, so on
     * the last page it stays put. Swiping is switched back on afterwards.
     */
    fun playNextFromPush() {
        getViewPager2()?.let {
            it.setCurrentItem(it.currentItem + 1, true)
            it.isUserInputEnabled = true
        }
    }

    /**
     * Same as playNextFromPush but one page back, clamped at the first page.
     */
    fun playPreviousFromPush() {
        getViewPager2()?.let {
            it.setCurrentItem(it.currentItem - 1, true)
            it.isUserInputEnabled = true
        }
    }

    /**
     * Restores the top bar and status bar once a pause interstitial ends.
     */
    override fun onPauseInterstitialAdFinished() {
        showTop()
        showStatusBar()
    }

    override fun onDestroy() {
        // The dismiss listener is removed before dismissing so its callback does not run during
        // teardown.
        recommendFragmentDialog?.let {
            it.setOnDismissListener(null)
            it.dismiss()
        }
        recommendFragmentDialog = null
        progressChangeListenerSparseArray.clear()
        doOnNatShowAtPagerPosition.clear()
        episodeNativeAdAttachedPagerPositions.clear()
        episodeNativeFirstSwipeHelpDone.clear()
        // Committed with state loss allowed because the instance state may already be saved when
        // onDestroy runs.
        detailFragment?.let { frag ->
            supportFragmentManager.commit(allowStateLoss = true) { remove(frag) }
        }
        AdConfig2.removeListener(dataListener)
        AdConfig2.onOwnerDestroyed(this)
        // Clears the static fragment, tracker and preload references held by StringDecoder so they
        // do not outlive this activity.
        StringDecoder.releaseFragment()
        (StringDecoder.shortPlayFragment)?.apply {
            onDestroy()
        }
        StringDecoder.shortPlayFragment = null
        StringDecoder.releaseDetailFragment()
        StringDecoder.statsTracker?.onDestroy()
        StringDecoder.statsTracker = null
        StringDecoder.releasePreload()
        StringDecoder.cancelNotification()
        AdConfig2.pendingRequests.remove(pageListener)
        detailFragment = null
        // Called last, after every listener and reference above is released.
        super.onDestroy()
    }

    internal fun hideTop() {
        ViewUtils3.makeGone(binding.topBar)
    }

    internal fun showTop() {
        ViewUtils3.makeVisible(binding.topBar)
    }

    internal fun setTopViewAlpha(alpha: Float) {
        binding.topBar.alpha = alpha
    }

    // 预加载广告
    internal fun preloadNative() {
        // Does nothing when no ad scene currently qualifies.
        preloadAdScene?.let { NativeLayoutBinder.releaseResources(it.payload) }
    }

    internal fun hideStatusBar() {
        // API 30 and up uses the insets controller; older releases fall back to the fullscreen
        // window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
    
    internal fun showStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Reapplies system bar insets once the status bar is visible again.
        refreshSystemBarInsets()
    }
}
