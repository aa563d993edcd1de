/*
 * Hosts a short-drama detail screen. initData reads a drama id from the launching intent, asks the
 * view model to load it and observes the load state through a DetailActionHandler, or finishes the
 * activity when the id is missing or blank. initView registers the playback execution context, the
 * top-bar left click, a back-press callback and two native-ad listeners; onDestroy undoes these,
 * dismisses the recommend dialog, removes the detail fragment and clears the per-pager-position ad
 * bookkeeping. Pause and resume requests go to the detail fragment and are ignored while the
 * recommend dialog is showing. Immersive mode hides or shows the top bar and status bar together.
 */
package zalrono.sticrea.bolbonus.compitio

import android.app.Service
import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import com.telvafen.exoplayer.api.data.HVideoFragmentViewAction
import com.zaldavik.drama.ActivityActionFactory
import com.zaldavik.drama.ActivityBinding2
import com.zaldavik.drama.AdRuleHelper
import com.zaldavik.drama.AdSceneUtils
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.BackPressCallback3
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ContentViewModel2
import com.zaldavik.drama.DetailActionHandler
import com.zaldavik.drama.DetailFragment
import com.zaldavik.drama.DramaPlayerListener
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.ExecutionContext
import com.zaldavik.drama.FeatureFlags
import com.zaldavik.drama.FunctionObserver
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.LazyFactory
import com.zaldavik.drama.Logger2
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.PlaybackManager
import com.zaldavik.drama.PlayerAdPolicy
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.RemoteFetcher2
import com.zaldavik.drama.ScenePickerDialog
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.StringKeyedProvider
import com.zaldavik.drama.Token
import com.zaldavik.drama.ViewUtils3
import sytetor.offerne.condicat.gronves.jostlspin.CrodiblService
import java.util.Objects
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity

class VirtiativActivity : FroespecActivity<ActivityBinding2>() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    internal var detailListener: DramaPlayerListener? = null
    internal var currentIndex = 1
    internal var startFromIndex = 1
    internal var lastShowAdScene: Token? = null
    internal var mCanDirectBack = true
    internal var isShowingEpisodeInterstitial = false
    internal var needShowAnthology = false
    internal var immersiveMode = false
    internal var skippedInterstitialForLandingEpisode = false
    internal var isShowNat = false

    /**
     * Sets of pager positions used as ad bookkeeping; both are emptied in onDestroy.
     */
    internal val episodeNativeFirstSwipeHelpDone: MutableSet<Int> = mutableSetOf()
    internal val episodeNativeAdAttachedPagerPositions: MutableSet<Int> = mutableSetOf()
    internal var isOverGuideNat: Boolean by AppUtils2.createEvent(false, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    internal var isPreferredTypeShowed: Boolean by AppUtils2.createEvent(false, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    private val playerCallback = ExecutionContext(this as Any)


    internal var isShowingPauseInterstitial = false
    internal var hasAutoPlayedNextDrama = false

    internal var currentPlaybackState: Int = 2
    internal var cachedShortPlay: DramaSummary? = null
    internal var frontNativeAdViewPosition = -1
    /**
     * Callbacks keyed by pager position; cleared in onDestroy so no stored lambda outlives the
     * screen.
     */
    internal val doOnNatShowAtPagerPosition: HashMap<Int, () -> Unit> = hashMapOf()
    private val eventListener = DetailActionHandler(this, 3)
    internal var shortPlay: ShortPlay2? = null
    internal var lastNatShow = false
    internal val unlockedIndexes: SparseIntArray = SparseIntArray()
    internal var isFirstShowFrontNativeAd = true
    internal var onObtainAdViewLastPosition = arrayListOf<Int>()
    internal var detailFragment: DetailFragment? = null
    internal var isFromDeeplink = false
    internal val fromDeeplink: Boolean get() = isFromDeeplink
    /** [lastShowAdScene] under the name the detail handler uses. */
    internal var currentAdScene: Token?
        get() = lastShowAdScene
        set(value) {
            lastShowAdScene = value
        }
    internal var startFromSeconds = 0
    private val shortPlayViewModel: ContentViewModel2 by viewModels()
    /**
     * Resolved on first read through playerAdPolicyLazy; the cast assumes that factory yields a
     * PlayerAdPolicy.
     */
    internal val playerAdPolicy: PlayerAdPolicy
        get() = playerAdPolicyLazy.value as PlayerAdPolicy

    internal val adRuleHelper: AdRuleHelper
        get() = adRuleHelperLazy.value as AdRuleHelper
    @Suppress("UNCHECKED_CAST")
    internal val adScenes: List<Token>
        get() = adScenesLazy.value as List<Token>
    internal var recommendFragmentDialog: ScenePickerDialog? = null

    override fun createViewBinding(): ActivityBinding2 {
        return ActivityBinding2.inflate(layoutInflater)
    }

    /**
     * Prefers the stored field; when it is null, falls back to the first DetailFragment attached
     * to the fragment manager. Returns null when neither exists.
     */
    internal fun currentDetailFragment(): DetailFragment? {
        return detailFragment
            ?: supportFragmentManager.fragments
                .filter { it is DetailFragment }
                .firstOrNull() as? DetailFragment
    }

    /**
     * Uses only the stored field, not the fallback above, and yields null unless that fragment
     * implements HVideoFragmentViewAction.
     */
    internal fun currentViewPager(): ViewPager2? {
        return (detailFragment as? HVideoFragmentViewAction)?.findViewPager2()
    }

    /**
     * Pauses the fragment, clears the session player, then removes the service's foreground
     * notification; the null-safe call skips that step when there is no service instance.
     */
    internal fun doPause() {
        detailFragment?.pausePlay()
        RemoteFetcher2.updateSessionPlayer(null)
        CrodiblService.instance?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    internal fun fragmentContainer(): FrameLayout {
        return binding.fragmentContainer
    }

    /**
     * Property initializers run in declaration order, so the getters above must not be read during
     * construction; they are only read from lifecycle callbacks.
     */
    private val adScenesLazy = lazy { playerAdPolicy.getItems() }
    private val playerAdPolicyLazy = lazy(LazyFactory(17))
    private val adRuleHelperLazy = lazy(LazyFactory(18))
    fun hideTop() {
        ViewUtils3.makeGone(binding.topBar)
    }

    fun showTop() {
        ViewUtils3.makeVisible(binding.topBar)
    }

    fun hideStatusBar() {
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * Only the show path refreshes system-bar insets, so the layout accounts for the bar once it
     * is back.
     */
    fun showStatusBar() {
        WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.statusBars())
        refreshSystemBarInsets()
    }

    /**
     * The flag is stored before the views change; enabling returns early after hiding both bars,
     * and disabling shows both.
     */
    fun setImmersiveMode(enabled: Boolean) {
        immersiveMode = enabled
        if (enabled) {
            hideTop()
            hideStatusBar()
            return
        }
        showTop()
        showStatusBar()
    }

    override fun initData() {
        super.initData()
        val logger: Logger2 = Logger2.logger
        logger.setThreadLocalForAll(TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(playerAdPolicy)
        // Runs only while isPreferredTypeShowed is false. Ordinal 0 releases the radio style,
        // ordinal 1 releases the dialog and toast styles, and any other ordinal does nothing.
        if (!isPreferredTypeShowed) {
            // Branches on the position of the policy's mode in its enum
            when (playerAdPolicy.resolveMode().ordinal) {
                0 -> {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    NativeLayoutBinder.releaseResources(ItemStyles.radioStyle)
                }

                1 -> {
                    NativeLayoutBinder.releaseResources(ItemStyles.dialogStyle)
                    NativeLayoutBinder.releaseResources(ItemStyles.toastStyle)
                }

                else -> {

                }
            }
        }

        AdSceneUtils.processAdScenes(this)

        // A blank or empty extra becomes null, so it ends the activity the same way a missing
        // extra does.
        val dramaId = intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).takeUnless { it.isNullOrBlank() }
        if (dramaId != null) {
            // The title long-click handler is attached only when StartupTracker reports support.
            if (StartupTracker.isSupported()) {
                binding.topBar.onTitleLongClickListener = StringKeyedProvider(dramaId, 2) as () -> Boolean
            }
            isFromDeeplink = intent.getBooleanExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), false)
            shortPlayViewModel.requestContent(dramaId)
            // The handler receives the drama id with each load-state change; the return below
            // keeps the activity from finishing.
            shortPlayViewModel.loadState.observe(this, FunctionObserver(DetailActionHandler(this, dramaId)))
            return
        }
        logger.setThreadLocalForAll(TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Reached only when no usable drama id was supplied.
        finish()
    }

    override fun initView() {
        // Cleared again in onDestroy.
        PlaybackManager.executionContext = playerCallback
        // When the flag is off, repeats the last two steps of doPause without pausing any
        // fragment.
        if (!FeatureFlags.isEnabled()) {
            RemoteFetcher2.updateSessionPlayer(null)
            CrodiblService.instance?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }


        binding.topBar.onLeftClickListener = ActivityActionFactory(this, 5)
        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // lifecycle is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback3(this))
        NativeAdManager.addListener(eventListener)
        NativeAdManager.pendingRequests.add(secondaryEventListener)
    }

    /**
     * Declared after initView, but property initializers run at construction, so it exists before
     * initView adds it.
     */
    private val secondaryEventListener = DetailActionHandler(this, 4)

    override fun onDestroy() {
        PlaybackManager.executionContext = null

        // The dismiss listener is removed before dismiss so closing the dialog during teardown
        // runs no dismiss handling.
        recommendFragmentDialog?.apply {
            setOnDismissListener(null)
            dismiss()
        }
        recommendFragmentDialog = null
        doOnNatShowAtPagerPosition.clear()
        episodeNativeAdAttachedPagerPositions.clear()
        episodeNativeFirstSwipeHelpDone.clear()


        // commitAllowingStateLoss is used because instance state may already be saved by the time
        // onDestroy runs.
        detailFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
            }.commitAllowingStateLoss()
        }

        NativeAdManager.removeListener(eventListener)
        NativeAdManager.onOwnerDestroyed(this)
        NativeAdManager.pendingRequests.remove(secondaryEventListener)
        detailFragment = null
        detailListener = null

        // Called last, after every listener and reference held by this screen is released.
        super.onDestroy()
    }

    override fun pausePlay() {
        // While the recommend dialog is showing, pause requests are ignored.
        if (recommendFragmentDialog?.isShowing == true) return

        doPause()
    }

    override fun resumePlay(): Boolean {
        if (recommendFragmentDialog?.isShowing == true) return false

        isShowingPauseInterstitial = false
        // Returns true only when a detail fragment was found and startPlay was called. The
        // pause-interstitial flag is cleared even when false is returned, except when the dialog
        // blocked the call.
        return currentDetailFragment()?.run { startPlay(); true } ?: return false
    }



    /**
     * With no detail fragment to ask, immersive mode is switched off directly on this activity.
     */
    override fun onPauseInterstitialAdFinished() {
        isShowingPauseInterstitial = false
        currentDetailFragment()?.apply {
            requestStopImmersiveMode()
        }
            ?: run {
                setImmersiveMode(false)
            }
    }

    internal fun setTopViewAlpha(alpha: Float) {
        binding.topBar.alpha = alpha
    }
}
