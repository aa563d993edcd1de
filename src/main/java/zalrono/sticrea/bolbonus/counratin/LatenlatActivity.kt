package zalrono.sticrea.bolbonus.counratin

import android.os.Build
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zaldavik.drama.ActivityBackHandler
import com.zaldavik.drama.ActivityBinding2
import com.zaldavik.drama.ActivityEventHandler2
import com.zaldavik.drama.ActivityLauncher2
import com.zaldavik.drama.AdRuleHelper
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.BackPressHandler
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ConfigValueProvider
import com.zaldavik.drama.ContentViewModel2
import com.zaldavik.drama.ContinuationHelper
import com.zaldavik.drama.DramaCacheManager
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.FunctionObserver
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.PageType
import com.zaldavik.drama.PageTypeProvider
import com.zaldavik.drama.PermissionUtils
import com.zaldavik.drama.PlayerAdPolicy
import com.zaldavik.drama.ProcessTraceHelper
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.ScenePickerDialog
import com.zaldavik.drama.ServiceValueSupplier
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.Token
import com.zaldavik.drama.hasPermissions
import com.zaldavik.drama.makeGone
import com.zaldavik.drama.makeVisible
import com.zaldavik.drama.runEpisodeWatch
import com.zaldavik.drama.startPlayIndex
import com.ss.ttvideoengine.Resolution
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity

/** Player D: a JOWO drama in the [Tracvei] pager on the Tencent player, shaped like DepstuffActivity. */
class LatenlatActivity : FroespecActivity<ActivityBinding2>(), PageTypeProvider {

    companion object : ActivityLauncher2() {
        @JvmField
        val TAG: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        /** Set by the media notification (PlaybackController) when it moved this player to another episode or second. */
        @JvmField
        var needReLoadVideo = false

        /** Reports that the episode after a native-ad page was reached. */
        fun reportUnlocked(activity: LatenlatActivity) {
            ProcessTraceHelper.reportEvent(
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                activity.cachedShortPlay,
                activity.currentIndex,
                activity.adRuleHelper
            )
        }
    }

    @JvmField
    internal val viewModel: Lazy<ContentViewModel2> = viewModels()

    internal val playerAdPolicy: PlayerAdPolicy by lazy { ConfigValueProvider(6).invoke() as PlayerAdPolicy }

    internal val adRuleHelper: AdRuleHelper by lazy { ServiceValueSupplier(9).invoke() as AdRuleHelper }

    internal val adScenes: List<Token> by lazy {
        buildList {
            AppUtils2.extractAdToken(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.let { add(it) }
            AppUtils2.extractAdToken(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.let { add(it) }
        }
    }

    internal var detailFragmentRef: WeakReference<Tracvei>? = null

    internal var dramaInfo: DramaInfo? = null

    internal var cachedShortPlay: DramaSummary? = null

    internal var currentResolution: Resolution? = null

    internal var currentVideoPlayInfo: PSSDK.VideoPlayInfo? = null

    internal var recommendFragmentDialog: ScenePickerDialog? = null

    internal var lastShowAdScene: Token? = null

    internal var startFromIndex = 1

    internal var pagerIndex = 0

    internal var currentIndex = startFromIndex

    internal var lastWatchedEp = 1

    internal var needShowAnthology = false

    internal var isShowAnthology = false

    internal var showEpisodeContinuation = false

    internal var hasAutoPlayedNextDrama = false

    internal var mCanDirectBack = true

    internal var adHasJumpHighLight = false

    internal var mCurrentPlaybackState = 0

    internal var shouldUpdateMediaSession = false

    internal var immersiveMode = false

    internal var isHighLight = false

    internal var isFromHighLight = false

    internal var isShowNat = false

    internal var lastNatShow = false

    internal val doOnNatShowAtPagerPosition = HashMap<Int, () -> Unit>()

    internal val progressChangeListenerSparseArray = SparseArray<ProgressChangeListener>()

    internal val unlockedIndexes = SparseIntArray()

    internal val episodeNativeAdAttachedPagerPositions: MutableSet<Int> = LinkedHashSet()

    internal val episodeNativeFirstSwipeHelpDone: MutableSet<Int> = LinkedHashSet()

    internal var onObtainAdViewLastPosition = arrayListOf<Int>()

    internal var isOverGuideNat: Boolean by AppUtils2.createEvent(
        false,
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    )

    internal var watchCount: Int by AppUtils2.createEvent(
        0,
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    )

    internal var topViewAlpha: Float
        get() = binding.topBar.alpha
        set(value) {
            binding.topBar.alpha = value
        }

    private val sessionCallback = ActivityEventHandler2(this, 2)

    override fun createViewBinding(): ActivityBinding2 =
        ActivityBinding2.inflate(layoutInflater)

    override fun getPageType(): PageType = PageType.PLAYER

    override fun initData() {
        super.initData()
        playerAdPolicy.toString()
        val dramaId = intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))?.takeIf { it.isNotBlank() }
        if (dramaId == null) {
            finish()
            return
        }
        viewModel.value.requestContent(dramaId)
        viewModel.value.loadState.observe(this, FunctionObserver(ActivityEventHandler2(this, 3)))
    }

    override fun initView() {
        binding.topBar.onLeftClickListener = {
            finish()
        }
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
        NativeAdManager.addListener(sessionCallback)
    }

    override fun onDestroy() {
        recommendFragmentDialog?.let {
            it.setOnDismissListener(null)
            it.dismiss()
        }
        recommendFragmentDialog = null
        detailFragmentRef?.get()?.takeIf { !supportFragmentManager.isDestroyed }?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commitAllowingStateLoss()
            }
        }
        NativeAdManager.removeListener(sessionCallback)
        NativeAdManager.onOwnerDestroyed(this)
        progressChangeListenerSparseArray.clear()
        doOnNatShowAtPagerPosition.clear()
        episodeNativeAdAttachedPagerPositions.clear()
        episodeNativeFirstSwipeHelpDone.clear()
        super.onDestroy()
    }

    override fun onPauseInterstitialAdFinished() {
        showTop()
        showStatusBar()
    }

    override fun pausePlay() {
        if (recommendFragmentDialog?.isShowing == true) {
            return
        }
        detailFragmentRef?.get()?.pausePlay()
    }

    override fun resumePlay(): Boolean {
        if (recommendFragmentDialog?.isShowing == true) {
            return false
        }
        detailFragmentRef?.get()?.startPlay()
        return true
    }

    internal fun handleBack() {
        ActivityBackHandler.handleBack(this)
    }

    /** The media notification's next / previous buttons: the pager moves one episode, as the other players do. */
    fun playNextFromPush() {
        detailFragmentRef?.get()?.findViewPager2()?.let {
            it.setCurrentItem(it.currentItem + 1, true)
            it.isUserInputEnabled = true
        }
    }

    fun playPreviousFromPush() {
        detailFragmentRef?.get()?.findViewPager2()?.let {
            it.setCurrentItem(it.currentItem - 1, true)
            it.isUserInputEnabled = true
        }
    }

    /** A drama picked in the recommend dialog opens in the player its id names; this one closes. */
    internal fun onItemSelected(videoId: String, position: Int) {
        ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            cachedShortPlay,
            position,
            adRuleHelper
        )
        Companion.launch(this, videoId)
        finish()
    }

    /** Resumes the current drama at the episode and second its play history holds. */
    internal fun loadPlayHistory() {
        val dramaId = cachedShortPlay?.sourceId ?: return
        lifecycleScope.launch {
            startPlayIndex(dramaId, this@LatenlatActivity)
        }
    }

    internal fun checkPostPermission() {
        if (hasPermissions(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))) {
            return
        }
        if (isShowAnthology || showEpisodeContinuation) {
            return
        }
        if (StartupTracker.shouldShowToday(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))) {
            PermissionUtils.requestStoragePermissions(this)
        }
    }

    internal suspend fun saveWatchHistory(drama: DramaSummary) {
        ContinuationHelper.updateItem(drama, drama.currentEpisode, drama.progress, drama.status)
    }

    internal suspend fun updatePlaybackHistory(index: Int, progress: Int, status: Int) {
        val drama = cachedShortPlay ?: return
        ContinuationHelper.updateItem(drama, index, progress, status)
    }

    internal suspend fun postEpisodeWatchHistory(dramaInfo: DramaInfo, index: Int, drama: DramaSummary?) {
        drama ?: return
        runEpisodeWatch(drama, index, this)
    }

    /** After the last episode, the next drama of the list opens and this player closes. */
    internal suspend fun autoPlayNextDrama(drama: DramaSummary) {
        val next = DramaCacheManager.pickNextItem(drama, false)
        if (next != null) {
            ActivityLauncher2.launch(Companion, this, next.sourceId, 1, 0, false, false, 176)
        }
        finish()
    }

    internal fun hideTop() {
        binding.topBar.makeGone()
    }

    internal fun showTop() {
        binding.topBar.makeVisible()
    }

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

    internal fun showStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        refreshSystemBarInsets()
    }
}
