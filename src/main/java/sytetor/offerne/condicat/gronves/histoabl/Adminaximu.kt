/*
 * Hosts a vertical pager of episode and native-ad pages for one short play, driving one video
 * holder at a time and relaying player events to an outside listener. setData must run before the
 * view is created. onViewCreated then builds the player pool, progress store, media-session
 * controller, adapter and ad inserter. Each page selection goes through handlePageSelected, which
 * saves the outgoing position, requests a play URL if needed, swaps the current holder and
 * preloads up to three following pages. Saved progress, the unlock cache and the requested-URL set
 * are shared by these paths, and onDestroyView tears them down in a fixed order.
 */
package sytetor.offerne.condicat.gronves.histoabl

import android.content.ComponentName
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvafen.exoplayer.api.data.HVideoFragmentViewAction
import com.google.common.util.concurrent.MoreExecutors
import com.zaldavik.drama.ActionWrapper2
import com.zaldavik.drama.AdPlacementConfig
import com.zaldavik.drama.AdSceneUtils
import com.zaldavik.drama.BaseAction
import com.zaldavik.drama.BaseViewHolder
import com.zaldavik.drama.BooleanValue
import com.zaldavik.drama.ByteConstants
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ConfigHolder
import com.zaldavik.drama.DefaultWebState
import com.zaldavik.drama.DetailFragment
import com.zaldavik.drama.DispatchRunnable
import com.zaldavik.drama.SortComparator2
import com.zaldavik.drama.EpisodeListAdapter
import com.zaldavik.drama.EpisodePlayerHost
import com.zaldavik.drama.EpisodeUnlockListener
import com.zaldavik.drama.ExoPlayerPool
import com.zaldavik.drama.FrameLayoutViewHolder
import com.zaldavik.drama.FrameViewHolder2
import com.zaldavik.drama.ExpirableResource
import com.zaldavik.drama.ImageOptions
import com.zaldavik.drama.Logger2
import com.zaldavik.drama.MediaNotificationHelper
import com.zaldavik.drama.NativeAdInserter
import com.zaldavik.drama.PauseCommand
import com.zaldavik.drama.PlayError
import com.zaldavik.drama.AppScope
import com.zaldavik.drama.ReferrerHandler
import com.zaldavik.drama.PlaybackManager
import com.zaldavik.drama.sdkHolder
import com.zaldavik.drama.PlayApi
import com.zaldavik.drama.fetchEpisodePlayInfo
import com.zaldavik.drama.fetchPlayInfo
import com.zaldavik.drama.PlayerEventListener2
import com.zaldavik.drama.PlayerItem
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.PrecacheRegistry
import com.zaldavik.drama.PreloadListener
import com.zaldavik.drama.ProgressEvent
import com.zaldavik.drama.ProgressStore
import com.zaldavik.drama.R
import com.zaldavik.drama.RemoteFetcher2
import com.zaldavik.drama.Resolution2
import com.zaldavik.drama.SavedProgress
import com.zaldavik.drama.SetQualityCommand
import com.zaldavik.drama.SetSpeedCommand
import com.zaldavik.drama.ShortPlayInfo
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.StringHelper
import com.zaldavik.drama.SubtitleConfig
import com.zaldavik.drama.HSubtitleTrackInfo
import com.zaldavik.drama.TextValue
import com.zaldavik.drama.TypedOwnerEntry
import com.zaldavik.drama.UnlockCallback
import com.zaldavik.drama.VideoPlayInfo
import com.zaldavik.drama.VideoPlayerView
import sytetor.offerne.condicat.gronves.jostlspin.CrodiblService
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class Adminaximu : DetailFragment(), HVideoFragmentViewAction, EpisodePlayerHost {

    /**
     * Set only through setData; while it is null, onViewCreated stops before building anything.
     */
    private var shortPlay: ShortPlay2? = null
    /**
     * Most methods read this, so setData must assign it first; onViewCreated checks isInitialized
     * because a bare read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var config: ImageOptions
    /**
     * Outside listener that most callbacks forward to; when it is null, forwarded calls are
     * skipped and the fallbacks in isNeedBlock and showAdIfNeed apply.
     */
    private var detailPageListener: PlayerEventListener2? = null

    private var viewPager: ViewPager2? = null
    /**
     * Assigned in onViewCreated and nulled in onDestroyView, so nearly every method reaches it
     * through a null check.
     */
    @JvmField
    var adapter: EpisodeListAdapter? = null

    private var bottomContainer: FrameLayout? = null

    /**
     * Tracks preload jobs in its jobs map; onDestroyView cancels each one and then empties the
     * map.
     */
    private val preloadManager = PrecacheRegistry()

    /**
     * Holds the media controller future built in onViewCreated; onDestroyView releases that future
     * and drops the helper.
     */
    private var notificationManager: MediaNotificationHelper? = null

    /**
     * Holds the players handed to the adapter; onDestroyView releases both its free and reserved
     * lists.
     */
    private var playerPool: ExoPlayerPool? = null

    private var adInsertionManager: NativeAdInserter? = null

    /**
     * Stores per-episode positions and save times in its prefs, under keys built by
     * makeProgressKey.
     */
    private var progressStore: ProgressStore? = null

    /**
     * Seeded from config.retryOnError in setData and changed by setMuted; isMute reports this
     * value.
     */
    private var isMuted: Boolean = true

    /**
     * Becomes true once the start episode's initial time has been handed out, or on an explicit
     * startPlayIndex, so later binds start from zero.
     */
    private var hasResumedInitialProgress: Boolean = false

    /**
     * Episode indexes known not to need blocking; isNeedBlock fills it and showAdIfNeed reads it.
     * Nothing in this class removes entries, so an unlock lasts as long as the fragment.
     */
    val unlockedIndexSet = HashSet<Int>()

    @JvmField
    val requestedIndexSet: MutableSet<Int> = StringHelper.newSet()

    /**
     * Resolution picked through setResolution; once it is non-null, autoSelectResolutionIfNeeded
     * stops choosing one.
     */
    private var userChooseResolution: Resolution2? = null

    /**
     * Pending delayed entry into immersive mode; there is at most one, because
     * scheduleImmersiveMode cancels the previous job before launching.
     */
    private var immersiveJob: Job? = null

    /**
     * Keeps enterImmersiveMode from running twice and stops new countdowns while already
     * immersive.
     */
    private var isImmersiveMode: Boolean = false

    private var backPressedCallback: OnBackPressedCallback? = null

    class BackPressCallback protected constructor() : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            throw NullPointerException()
        }
    }

    /**
     * Must be called before the view is created. Resetting hasResumedInitialProgress lets the
     * start episode restore its saved progress again.
     */
    fun setData(shortPlay: ShortPlay2, config: ImageOptions, listener: PlayerEventListener2) {
        this.shortPlay = shortPlay
        this.config = config
        this.detailPageListener = listener
        this.isMuted = config.retryOnError
        hasResumedInitialProgress = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.afilabl, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appContext = requireContext().applicationContext
        val playerState = shortPlay
        // Without data from setData nothing is built, so adapter and pager stay null and later
        // callbacks do nothing.
        if (playerState == null || !this::config.isInitialized) {
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            return
        }

        // Uses three pooled players when the SDK holder exists, otherwise one.
        val poolSize = if (PlaybackManager.sdkHolder != null) 3 else 1
        playerPool = ExoPlayerPool(appContext, poolSize)
        progressStore = ProgressStore(appContext)
        val notifications = MediaNotificationHelper(appContext)
        notificationManager = notifications
        val notificationContext = notifications.context
        // Binds a MediaController to CrodiblService's session; the future is kept on the helper so
        // onDestroyView can release it.
        val token = SessionToken(notificationContext, ComponentName(notificationContext, CrodiblService::class.java))
        val controllerFuture = MediaController.Builder(notificationContext, token).buildAsync()
        notifications.future = controllerFuture
        // directExecutor runs onConnected on whichever thread completes the future, with no hop to
        // the main thread.
        controllerFuture.addListener(notifications.onConnected, MoreExecutors.directExecutor())

        viewPager = view.findViewById(R.id.elastderpi)
        bottomContainer = view.findViewById(R.id.apprairl)

        // playerPool was assigned just above; this line only narrows its type for the adapter
        // constructor.
        val pool = playerPool ?: return
        val recyclerAdapter = EpisodeListAdapter(playerState, config, this, pool)
        adapter = recyclerAdapter
        viewPager?.adapter = recyclerAdapter
        // Keeps one page on each side of the current page laid out, so neighbouring holders exist
        // before a swipe.
        viewPager?.offscreenPageLimit = 1

        val placementConfig = config.playerConfig
        val inserter = NativeAdInserter(placementConfig, recyclerAdapter)
        adInsertionManager = inserter

        // Ad positions are seeded only when the inserter exposes both an ad host and an insertion
        // helper.
        val host = inserter.adHost
        if (host != null) {
            val helper = inserter.insertionHelper
            if (helper != null) {
                Logger2.logger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                AdSceneUtils.processAdScenes(helper.first as VirtiativActivity)

                val adActivity = host.secondary as VirtiativActivity
                // Episodes already unlocked in the activity are queued for ad insertion
                val unlocked = if (adActivity.playerAdPolicy.isEnabled()) {
                    val list = ArrayList<Int>()
                    val keyToIndex = adActivity.unlockedIndexes
                    var index = 0
                    while (index < keyToIndex.size()) {
                        val key = keyToIndex.keyAt(index)
                        val value = keyToIndex.valueAt(index)
                        if (value == 1) {
                            // Each key whose value is 1 becomes a zero-based position; for entries
                            // {1:1, 3:0, 4:1} the list becomes [0, 3].
                            list.add(key - 1)
                        }

                        index++
                    }
                    list
                } else {
                    emptyList<Int>()
                }
                if (unlocked.isNotEmpty()) {
                    // Sorted into ascending order before joining the pending positions, which
                    // insertPendingNativeAds works on later.
                    inserter.pendingPositions.addAll(unlocked.sorted())
                }
            }
        }

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Preloading waits until a swipe has settled, so it does not run during drags or
                // flings.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadAdjacentPages()
                }
            }
        })

        // Clamps the start position into the list. With 10 items, -1 (not found) becomes 0 and 12
        // becomes 9; an empty list gives 0.
        val startIndex = recyclerAdapter.findPositionByEpisodeIndex(config.startPosition)
        val target = (if (startIndex < 0) 0 else startIndex)
            .coerceAtMost((recyclerAdapter.items.size - 1).coerceAtLeast(0))
        // Jumps without animation, and only when the target is past the first page, which the
        // pager already shows.
        if (target > 0) {
            viewPager?.setCurrentItem(target, false)
        }
        // Posted so it runs after the pager has laid out; it calls handlePageSelected directly,
        // whether or not onPageSelected has already fired.
        viewPager?.post { selectInitialPage(this) }

        reduceTouchSlop()

        // Starts the countdown to immersive mode. It uses viewLifecycleOwner, which exists only
        // once the view has been created.
        scheduleImmersiveMode()
    }

    override fun onControlStatusChanged() {
        // Sends a payload to every item, so bound holders can refresh their controls without a
        // full rebind.
        adapter?.notifyItemRangeChanged(0, adapter!!.items.size, StringDecoder.decode(byteArrayOf(), ByteConstants.KEY))
    }

    override fun onVideoInfoFetched(
        shortPlay: ShortPlay2,
        episodeIndex: Int,
        videoPlayInfo: VideoPlayInfo
    ) {
        detailPageListener?.onVideoInfoFetched(shortPlay, episodeIndex, videoPlayInfo)
    }

    override fun onPlayFailed(errorInfo: PlayError): Boolean {
        return detailPageListener?.onPlayFailed(errorInfo) ?: false
    }

    override fun isNeedBlock(shortPlay: ShortPlay2, episodeIndex: Int): Boolean {
        // A cached unlock answers at once, without asking the listener.
        if (unlockedIndexSet.contains(episodeIndex)) return false
        // With no listener the episode counts as not blocked, and it is cached as unlocked below.
        val result = detailPageListener?.isNeedBlock(shortPlay, episodeIndex) ?: false
        if (!result) {
            unlockedIndexSet.add(episodeIndex)
        }
        return result
    }

    override fun showAdIfNeed(
        shortPlay: ShortPlay2,
        episodeIndex: Int,
        resultListener: UnlockCallback
    ) {
        // With no listener there is no gate, so the episode is reported unlocked at once.
        if (detailPageListener == null) {
            resultListener.onShortPlayUnlocked()
            return
        }
        detailPageListener?.showAdIfNeed(shortPlay, episodeIndex, EpisodeUnlockListener(this, episodeIndex, resultListener, 1))
    }

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay2, episodeIndex: Int, playbackState: Int) {
        detailPageListener?.onVideoPlayStateChanged(shortPlay, episodeIndex, playbackState)
    }

    override fun onVideoPlayCompleted(shortPlay: ShortPlay2, episodeIndex: Int) {
        detailPageListener?.onVideoPlayCompleted(shortPlay, episodeIndex)
    }

    override fun onProgressChange(
        shortPlay: ShortPlay2,
        episodeIndex: Int,
        currentSeconds: Int,
        durationSeconds: Int
    ) {
        // Writes progress only for positive times and only when the reported episode is the one
        // bound to the current holder. A callback from a previous page therefore cannot overwrite
        // another episode's entry. For example, 42 seconds is stored as 42000 ms next to the
        // current wall-clock time.
        if (currentSeconds > 0) {
            val position = adapter?.currentHolder?.currentItem
            if (position != null && position.data.index == episodeIndex) {
                val key = makeProgressKey(position)
                progressStore?.let { store ->
                    val editor = store.prefs.edit()
                    editor.putLong(ProgressStore.positionKey(key), currentSeconds * 1000L)
                    editor.putLong(ProgressStore.timeKey(key), System.currentTimeMillis())
                    editor.apply()
                }
            }
        }
        detailPageListener?.onProgressChange(shortPlay, episodeIndex, currentSeconds, durationSeconds)
    }

    override fun onShortPlayPlayed(
        shortPlay: ShortPlay2,
        episodeIndex: Int,
        episodeData: ShortPlayInfo
    ) {
        if (notificationManager != null) {
            val title = shortPlay.title
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            val subtitle = episodeData.title
        }
        detailPageListener?.onShortPlayPlayed(shortPlay, episodeIndex, episodeData)
    }

    override fun onSubtitleTracksChanged(tracks: List<HSubtitleTrackInfo>) {
        detailPageListener?.onSubtitleTracksChanged(tracks)
    }

    override fun onOverScroll(direction: Int) {
        // Only direction 2 can advance the pager; every direction is still forwarded to the
        // listener below.
        if (direction == 2) {
            // With looping enabled, this method leaves the page where it is.
            if (!config.looping) {
                val pager = viewPager
                val rvAdapter = adapter
                if (pager != null && rvAdapter != null) {
                    val currentPos = pager.currentItem
                    val nextPos = currentPos + 1
                    if (nextPos < rvAdapter.items.size) {
                        // Posted, then checked again: the jump happens only if the fragment is
                        // still attached and the pager is still on currentPos.
                        pager.post {
                            if (isAdded && viewPager?.currentItem == currentPos) {
                                viewPager?.setCurrentItem(nextPos, true)
                            }
                        }
                    }
                }
            }
        }
        detailPageListener?.onOverScroll(direction)
    }

    override fun onItemSelected(position: Int, itemType: PlayerItem, episodeIndex: Int) {
        detailPageListener?.onItemSelected(position, itemType, episodeIndex)
    }

    override fun onObtainPlayerControlViews(): List<View> {
        // A null result from the listener becomes an empty list.
        val views = detailPageListener?.onObtainPlayerControlViews() as List<View>?
        return views ?: emptyList()
    }

    override fun onEnterImmersiveMode() {
        detailPageListener?.onEnterImmersiveMode()
    }

    override fun onExitImmersiveMode() {
        detailPageListener?.onExitImmersiveMode()
    }

    override fun isPageVisible(): Boolean {
        // Visibility means resumed, so a paused fragment reports false.
        return isResumed
    }

    override fun findCurrentVideoTextureView(): TextureView? {
        val currentIndex = viewPager?.currentItem ?: return null
        val vh = findViewHolderInRecyclerView(currentIndex)
        // Only video holders own a texture view; ad pages and positions that aren't laid out give
        // null.
        if (vh !is VideoPlayerView) return null
        return vh.textureView
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved before the pause command, while the player still reports its position.
        saveCurrentProgress()
        adapter?.currentHolder?.playerHolder?.handleCommand(PauseCommand)
    }

    override fun onResume() {
        super.onResume()
        val currentAct = activity
        if (currentAct != null) {
            // Registers the activity and this fragment through weak references, so neither is kept
            // alive by the registration; onDestroyView clears the fragment entry.
            PlaybackManager.activityRef = WeakReference(currentAct)
            PlaybackManager.fragmentRef = WeakReference(this)
        }
        val rvAdapter = adapter ?: return
        val holder = rvAdapter.currentHolder
        if (holder == null) {
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            return
        }
        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
        holder.currentItem?.data
        // A holder with no player is shown again so it can set one up; otherwise the player gets
        // the same command that startPlay sends.
        val player = holder.playerHolder
            ?: run {
                holder.onVHShow()
                return
            }
        player.handleCommand(DefaultWebState.INSTANCE)
    }

    override fun onDestroyView() {
        // Clearing only when the reference still points here leaves a newer fragment's
        // registration intact.
        if (PlaybackManager.fragmentRef.get() == this) {
            PlaybackManager.fragmentRef.clear()
        }
        super.onDestroyView()
        // Runs before the adapter is nulled, because it reads the current holder's player.
        saveCurrentProgress()

        backPressedCallback?.remove()
        backPressedCallback = null

        cancelImmersiveMode()

        // Passing null leaves no session pointing at players that are released below.
        RemoteFetcher2.updateSessionPlayer(null)

        notificationManager?.let { notifications ->
            notifications.future?.let {
                // Releasing the future disconnects the controller, or cancels it if it has not
                // connected yet.
                MediaController.releaseFuture(it)
            }
            notifications.future = null
        }
        notificationManager = null

        // Every preload job is cancelled first, then the map is emptied so the registry keeps no
        // references.
        for (job in preloadManager.jobs.values) {
            job.cancel()
        }
        preloadManager.jobs.clear()

        adInsertionManager?.let { inserter ->
            inserter.insertionHelper?.let { helper ->
                val placement = helper.second as AdPlacementConfig
                // Each ad view is removed from its parent before the list is emptied, so none
                // stays attached to the view being destroyed.
                val adViews = placement.adViews as ArrayList<View>
                for (view in adViews) {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                }
                adViews.clear()
            }
            // The inserter's inserted, ad and pending position lists are emptied along with its
            // views.
            inserter.insertedPositions.clear()
            inserter.adPositions.clear()
            inserter.pendingPositions.clear()
        }
        adInsertionManager = null

        adapter?.let { rvAdapter ->
            for (holder in rvAdapter.createdHolders) {
                if (holder is VideoPlayerView) {
                    holder.playJob?.cancel()
                    holder.playJob = null
                    holder.flowJob?.cancel()
                    holder.scope?.cancel()
                    holder.scope = null
                    holder.playbackController = null
                    holder.playerHolder?.let { player ->
                        player.scope.cancel()
                        player.player.release()
                    }
                    holder.playerHolder = null
                    holder.surface?.release()
                    holder.surface = null
                    holder.coverImage.visibility = View.VISIBLE
                } else if (holder is FrameViewHolder2) {
                    holder.frameLayout.removeAllViews()
                }
            }
            rvAdapter.createdHolders.clear()
            rvAdapter.currentHolder = null
            // An index of -1 means no page is selected, so any later position counts as new in
            // handlePageSelected.
            rvAdapter.currentIndex = -1
        }
        adapter = null

        // Releases the pool's free and reserved players and then empties both lists.
        playerPool?.let { pool ->
            for (player in pool.players) {
                player.release()
            }
            pool.players.clear()
            for (player in pool.reservedPlayers) {
                player.release()
            }
            pool.reservedPlayers.clear()
        }
        playerPool = null

        viewPager = null
        bottomContainer = null
    }

    companion object {
        /** The first page selection, posted after the pager is set up (DispatchRunnable6 kind 2). */
        @JvmStatic
        fun runDeferred(fragment: Adminaximu) = fragment.selectInitialPage(fragment)
    }

    /**
     * Takes the fragment as a parameter so the companion's runDeferred can call it. Detachment, a
     * missing pager or adapter, or an empty list makes it do nothing.
     */
    private fun selectInitialPage(fragment: Adminaximu) {
        if (!fragment.isAdded) return
        val pager = fragment.viewPager ?: return
        val rvAdapter = fragment.adapter ?: return
        val total = rvAdapter.items.size
        if (total <= 0) return

        val startIndex = rvAdapter.findPositionByEpisodeIndex(fragment.config.startPosition)
        // Repeats the clamp from onViewCreated against the current item count, because the list
        // may have changed since the post.
        val target = (if (startIndex < 0) 0 else startIndex).coerceAtMost(total - 1)
        // The current item is clamped before the comparison. With 5 items, a current value of 7
        // counts as 4, so a target of 4 causes no jump.
        if (pager.currentItem.coerceIn(
                0,
                total - 1
            ) != target
        ) {
            pager.setCurrentItem(target, false)
        }
        // Called directly so the first page is set up even if no page-change callback fires. A
        // repeat for the same position goes through the alreadySelected branch.
        fragment.handlePageSelected(target)
    }

    /**
     * Runs for every selection, whether from the pager callback or from selectInitialPage.
     */
    private fun handlePageSelected(position: Int) {
        // Saves the outgoing holder's position before currentHolder is replaced below.
        saveCurrentProgress()

        val rvAdapter = adapter ?: return
        val entry = rvAdapter.items.getOrNull(position) ?: return

        // An entry is either a video entry or an ad frame; any other type throws.
        val isVideo = entry is TypedOwnerEntry
        val type = if (isVideo) {
            PlayerItem.VIDEO
        } else {
            if (entry !is FrameLayoutViewHolder) {
                throw NoWhenBranchMatchedException()
            }
            PlayerItem.AD
        }
        // Ad pages report episode index -1 to the listener.
        val episodeIndex = if (isVideo) {
            (entry as TypedOwnerEntry).owner.data.index
        } else {
            if (entry !is FrameLayoutViewHolder) {
                throw NoWhenBranchMatchedException()
            }
            -1
        }

        if (isVideo) {
            val item = (entry as TypedOwnerEntry).owner
            // triggerPlayUrlRequest fetches only when the data is not valid and the index has not
            // been requested.
            triggerPlayUrlRequest(item)
        }

        detailPageListener?.onItemSelected(position, type, episodeIndex)

        val currentAdapter = adapter
        if (currentAdapter != null) {
            var target: VideoPlayerView? = null
            // The holder for this position may not exist yet. In that case target stays null, and
            // currentHolder becomes null on a new selection.
            for (holder in currentAdapter.createdHolders) {
                if (holder is VideoPlayerView && holder.bindingAdapterPosition == position) {
                    target = holder
                    break
                }
            }
            val alreadySelected = currentAdapter.currentIndex == position
            // Same position but a different bound holder: the old holder is stopped and the new
            // one is shown and recorded.
            if (alreadySelected && target != null && target != currentAdapter.currentHolder) {
                currentAdapter.currentHolder?.stop()
                target.onVHShow()
                currentAdapter.currentHolder = target
            }
            // A new position stops the previous holder unless it is the same object, records the
            // index, then shows and stores the target.
            if (!alreadySelected) {
                val previous = currentAdapter.currentHolder
                if (previous != null && previous != target) {
                    currentAdapter.currentHolder?.stop()
                }
                currentAdapter.currentIndex = position
                target?.onVHShow()
                currentAdapter.currentHolder = target
            }
        }
        // Runs after currentHolder has been updated, because it reads the new holder's player.
        if (entry is TypedOwnerEntry) autoSelectResolutionIfNeeded(entry.owner)
        preloadAdjacentPages()
    }

    /**
     * Queued ads are inserted first, then up to three following positions are checked. With
     * current 4 and 6 items, only position 5 is in range.
     */
    private fun preloadAdjacentPages() {

        adInsertionManager?.insertPendingNativeAds()

        val pager = viewPager ?: return
        val currentIndex = pager.currentItem
        val rvAdapter = adapter ?: return
        val totalCount = rvAdapter.items.size
        for (i in 1..3) {
            val nextIndex = currentIndex + i
            if (nextIndex < totalCount) {

                val entry = rvAdapter.items.getOrNull(nextIndex)
                if (entry is TypedOwnerEntry) {
                    val data = entry.owner
                    triggerPlayUrlRequest(data)
                    // Only entries with valid data are precached; for the others, the call above
                    // may have started a URL request.
                    if (data.isValid()) {
                        PrecacheRegistry.preload(preloadManager, data)
                    }
                }
            }
        }
    }

    /**
     * Joins the play's id and the episode index with an underscore; id 77 and index 3 give "77_3".
     */
    private fun makeProgressKey(data: ExpirableResource): String {
        return "${data.config.id}_${data.data.index}"
    }

    /**
     * The player's position is in milliseconds. A missing player counts as 0, and 0 is never
     * stored, so a fresh start cannot overwrite saved progress.
     */
    private fun saveCurrentProgress() {
        val holder = adapter?.currentHolder ?: return
        val data = holder.currentItem ?: return
        val currentPos = holder.playerHolder?.player?.currentPosition ?: 0L
        if (currentPos > 0L) {
            val key = makeProgressKey(data)
            progressStore?.let { store ->
                val editor = store.prefs.edit()
                editor.putLong(ProgressStore.positionKey(key), currentPos)
                editor.putLong(ProgressStore.timeKey(key), System.currentTimeMillis())
                editor.apply()
            }
        }
    }

    private fun triggerPlayUrlRequest(item: ExpirableResource) {
        val index = item.data.index
        // Both checks are needed: a valid item needs no fetch, and a requested index already has
        // one issued.
        if (!item.isValid() && !requestedIndexSet.contains(index)) {
            requestPlayUrl(item)
        }
    }

    override fun requestPlayUrl(data: ExpirableResource) {
        val index = data.data.index

        // add returns false for an index already in the set, which drops the duplicate request
        // here.
        if (!requestedIndexSet.add(index)) {
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            return
        }

        val playUrlFetcher = PlaybackManager.sdkHolder?.Z2Z_2 as AppScope?
        if (playUrlFetcher == null) {
            // The index is removed when there is no fetcher, so a later call can try again.
            requestedIndexSet.remove(index)
            return
        }

        val episode = data.data
        val callback = ReferrerHandler(this, index, data, 0)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)

        val apiConfig = PlayApi.config
        val logMessage = AppScope.tag
        // Without an API config, the callback receives a failure with code -1 and no fetch is
        // launched.
        if (apiConfig == null) {
            Logger2.logger.log(logMessage)
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            callback.onFailure(PlayError(-1, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)))
            return
        }
        val videoId = episode.title
        val scope = playUrlFetcher.scope
        val shortPlay = data.config
        // A non-empty title selects fetchPlayInfo with that title; otherwise fetchEpisodePlayInfo
        // is used. Both run in the fetcher's scope, not the fragment's, so leaving the screen does
        // not cancel them.
        if (!videoId.isNullOrEmpty()) {
            scope.launch {
                playUrlFetcher.fetchPlayInfo(episode, callback, apiConfig, shortPlay, videoId)
            }
            return
        }
        Logger2.logger.log(logMessage)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        scope.launch {
            playUrlFetcher.fetchEpisodePlayInfo(episode, apiConfig, shortPlay, callback)
        }
    }

    override fun setCurrentPlayTimeSeconds(seconds: Int) {
        // Seconds are converted to milliseconds, so 90 seeks to 90000.
        adapter?.currentHolder?.playerHolder?.handleCommand(ProgressEvent(seconds * 1000L))
    }

    override fun playPrevious() {
        viewPager?.let {
            val currentIndex = it.currentItem
            // Does nothing on the first page; the pager's callback handles the new selection.
            if (currentIndex - 1 >= 0) {
                it.setCurrentItem(currentIndex - 1, true)
            }
        }
    }

    override fun playNext() {
        viewPager?.let {
            val currentIndex = it.currentItem
            adapter?.let { adapter ->
                if (currentIndex + 1 < adapter.items.size) {
                    it.setCurrentItem(currentIndex + 1, true)
                }
            }
        }
    }

    override fun pullAdItems() {
        adInsertionManager?.insertPendingNativeAds()
    }

    override fun requestRefreshDrawAdItem(position: Int) {
        adapter?.let {
            // Refreshes only positions that are in range and hold an ad entry.
            if (position >= 0 && position < it.items.size) {
                if (it.items.getOrNull(position) is FrameLayoutViewHolder) {
                    it.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Runs for each selected video. It returns early if the user chose a resolution, or if the
     * context, holder, player or resolution list is missing.
     */
    private fun autoSelectResolutionIfNeeded(item: ExpirableResource) {
        val ctx = context ?: return
        if (userChooseResolution != null) return

        val current = adapter ?: return
        val holder = current.currentHolder ?: return
        val player = holder.playerHolder ?: return
        val qualities = player.state.value.supportedResolutions
        if (qualities.isEmpty()) return

        val target = userChooseResolution?.takeIf { qualities.contains(it) }
            ?: run {
                if (qualities.isEmpty()) {
                    Resolution2.Auto
                } else {
                    val list = ArrayList<Resolution2>()
                    for (element in qualities) {
                        // Undefine and Auto are not concrete choices, so they are left out before
                        // sorting.
                        if (element != Resolution2.Undefine && element != Resolution2.Auto) {
                            list.add(element)
                        }
                    }
                    val sorted = list.sortedWith(SortComparator2(1))
                    // With no concrete resolution the result is Auto, which sends no command; a
                    // single one is used directly.
                    if (sorted.isEmpty()) {
                        Resolution2.Auto
                    } else if (sorted.size == 1) {
                        sorted.first()
                    } else {
                        // Pick a resolution that fits the current network type
                        val manager = ctx.getSystemService(ConnectivityManager::class.java)
                        val strategy = if (manager == null) {
                            BaseAction.NONE
                        } else {
                            val network = manager.activeNetwork
                            if (network == null) {
                                BaseAction.NONE
                            } else {
                                val caps = manager.getNetworkCapabilities(network)
                                if (caps == null) {
                                    BaseAction.NONE
                                } else if (caps.hasTransport(1)) {
                                    BaseAction.WIFI
                                } else if (caps.hasTransport(0)) {
                                    val tm = ctx.getSystemService(StringDecoder.decode(
                                        byteArrayOf(),
                                        ByteConstants.KEY
                                    )) as? TelephonyManager
                                    if (tm != null) {
                                        var netType = 0
                                        // Reading dataNetworkType can throw SecurityException
                                        // without the phone-state permission; netType then stays 0
                                        // and maps to MOBILE_OTHER.
                                        try {
                                            netType = tm.dataNetworkType
                                        } catch (ignored: SecurityException) {
                                        }
                                        // 20, 13 and 18 are TelephonyManager's NR, LTE and IWLAN
                                        // network types.
                                        when (netType) {
                                            20 -> BaseAction.MOBILE_5G
                                            13, 18 -> BaseAction.MOBILE_4G
                                            else -> BaseAction.MOBILE_OTHER
                                        }
                                    } else {
                                        BaseAction.MOBILE_OTHER
                                    }
                                } else {
                                    BaseAction.OTHER
                                }
                            }
                        }
                        // Picks from the sorted list by the strategy's ordinal. Ordinal 1 takes
                        // the first entry, 2 the third (or the last when only two exist), 3 the
                        // second, and any other the last. This branch always has at least two
                        // entries, so index 1 exists.
                        when (strategy.ordinal) {
                            1 -> sorted.first()
                            2 -> if (sorted.size > 2) sorted[2] else sorted.last()
                            3 -> sorted[1]
                            else -> sorted.last()
                        }
                    }
                }
            }

        // Auto is never sent, so in that case the player keeps its current quality.
        if (target != Resolution2.Auto) {
            adapter?.currentHolder?.playerHolder?.handleCommand(SetQualityCommand(target))
        }
    }

    /**
     * Guarded by isImmersiveMode, so repeated calls from the timer or from direct requests do
     * nothing after the first.
     */
    fun enterImmersiveMode() {
        if (isImmersiveMode) return
        isImmersiveMode = true

        val hostActivity = activity
        if (hostActivity != null) {
            val currentWindow = hostActivity.window
            val decorView = currentWindow.decorView
            // Insets type 1 is the status bars.
            WindowInsetsControllerCompat(
                currentWindow,
                decorView
            )
                .hide(1)
        }
        adapter?.currentHolder?.setControlsHidden(true)
        detailPageListener?.onEnterImmersiveMode()
    }

    private fun exitImmersiveMode() {
        // Both branches show the controls, notify the listener and restart the countdown; only a
        // real exit shows the status bars again.
        val vh = adapter?.currentHolder
        if (isImmersiveMode) {
            isImmersiveMode = false

            val hostActivity = activity
            if (hostActivity != null) {
                val currentWindow = hostActivity.window
                val decorView = currentWindow.decorView
                WindowInsetsControllerCompat(
                    currentWindow,
                    decorView
                )
                    .show(1)
            }
            vh?.setControlsHidden(false)
            detailPageListener?.onExitImmersiveMode()
            scheduleImmersiveMode()
        } else {
            vh?.setControlsHidden(false)
            detailPageListener?.onExitImmersiveMode()
            scheduleImmersiveMode()
        }
    }

    private fun cancelImmersiveMode() {
        // Only the job launched by scheduleImmersiveMode is held here; nulling it after cancelling
        // lets the next schedule start fresh.
        immersiveJob?.cancel()
        immersiveJob = null
    }

    // Triples the inner RecyclerView's touch slop through reflection
    private fun reduceTouchSlop() {
        try {
            // Any reflection failure is swallowed, and the RecyclerView keeps its default slop.
            val rv = findInnerRecyclerView() ?: return
            val field = RecyclerView::class.java.getDeclaredField(
                StringDecoder.decode(
                    byteArrayOf(),
                    ByteConstants.KEY
                )
            )
            field.isAccessible = true
            // Reads the current value and writes it back times three, so 16 becomes 48; a second
            // call would give nine times the original.
            field.setInt(rv, field.getInt(rv) * 3)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            e.message
        }
    }

    override fun findInnerRecyclerView(): RecyclerView? {
        val pager = viewPager ?: return null
        // Reads a private ViewPager2 field by reflection; the result is null when the lookup fails
        // or the value is not a RecyclerView.
        return try {
            ViewPager2::class.java.getDeclaredField(
                StringDecoder.decode(
                    byteArrayOf(),
                    ByteConstants.KEY
                )
            ).apply { isAccessible = true }[pager] as? RecyclerView
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Returns -1 when the view has not been created or has been destroyed.
     */
    override fun getCurrentItem(): Int = viewPager?.currentItem ?: -1

    override fun findViewPager2(): ViewPager2? = viewPager

    override fun findViewHolderInRecyclerView(position: Int): RecyclerView.ViewHolder? {
        // Only holders that are laid out are found, so positions farther away return null.
        return findInnerRecyclerView()?.findViewHolderForAdapterPosition(position)
    }

    override fun <T : View?> findViewAtPosition(viewId: Int, position: Int): T? {
        val holder = findViewHolderInRecyclerView(position) ?: return null
        return holder.itemView?.findViewById(viewId)
    }

    override fun <T : View?> findViewAtPosition(viewId: Int): T? {
        val pos = viewPager?.currentItem ?: return null
        return findViewAtPosition(viewId, pos)
    }

    override fun hasPlayed(): Boolean {
        // True once the current holder has an item bound.
        return adapter?.currentHolder?.currentItem != null
    }

    override fun getVideoStartTimeSeconds(data: ExpirableResource): Int {
        // Only the first call for config.startPosition can return a nonzero time; every other call
        // returns 0.
        if (!hasResumedInitialProgress) {
            if (data.data.index == config.startPosition) {
                hasResumedInitialProgress = true

                // An explicit start time of 0 or more takes precedence over saved progress.
                if (config.startTimeSeconds >= 0) {
                    StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                    StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                    StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                    return config.startTimeSeconds
                }
                val store = progressStore
                if (store != null) {
                    val key = makeProgressKey(data)
                    val prefs = store.prefs
                    val savedPosition = prefs.getLong(ProgressStore.positionKey(key), -1L)
                    val saved = if (savedPosition >= 0L) {
                        SavedProgress(savedPosition, prefs.getLong(ProgressStore.timeKey(key), 0L))
                    } else {
                        null
                    }
                    // Progress older than 7 days or shorter than 3 seconds is ignored
                    var resumePosition = 0L
                    // Example: 65400 ms saved two days ago resumes at 65 s, while 2500 ms, or any
                    // progress saved eight days ago, resumes at 0.
                    if (saved != null && System.currentTimeMillis() - saved.savedAt <= 604800000L && saved.position >= 3000L) {
                        resumePosition = saved.position
                    }
                    if (resumePosition > 0L) {
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                        return (resumePosition / 1000).toInt()
                    }
                }
            }
        }
        return 0
    }

    override fun requestStartImmersiveMode() {
        enterImmersiveMode()
    }

    override fun requestStopImmersiveMode() {
        exitImmersiveMode()
    }

    override fun requestExitImmersiveMode() {
        exitImmersiveMode()
    }

    override fun isMute(): Boolean {
        return isMuted
    }

    override fun startPlayIndex(index: Int) {
        // Marks the initial resume as used, so jumping to the start episode does not restore saved
        // progress.
        hasResumedInitialProgress = true
        val ad = adapter ?: return
        val adapterPosition = ad.findPositionByEpisodeIndex(index)
        // An unknown episode index leaves the page unchanged.
        if (adapterPosition >= 0) {
            viewPager?.setCurrentItem(adapterPosition, false)
        }
    }

    override fun startPlayIndexAndTimeSeconds(index: Int, timeSeconds: Int) {
        startPlayIndex(index)
        // The seek goes to whichever holder is current after the jump, converting seconds to
        // milliseconds.
        adapter?.currentHolder?.playerHolder?.handleCommand(ProgressEvent(timeSeconds * 1000L))
    }

    override fun startPlay() {
        adapter?.currentHolder?.playerHolder?.handleCommand(DefaultWebState.INSTANCE)
    }

    override fun pausePlay() {
        adapter?.currentHolder?.playerHolder?.handleCommand(PauseCommand)
    }

    override fun stopPlay() {
        adapter?.currentHolder?.stop()
    }

    override fun setMuted(muted: Boolean) {
        // Stored first so isMute reports the new value even when no player is bound.
        isMuted = muted
        adapter?.currentHolder?.playerHolder?.handleCommand(BooleanValue(muted))
    }

    override fun preLoadVideo(listener: PreloadListener) {
        // Fails with code -1 when there is no current holder or the holder has no bound item.
        val holder = adapter?.currentHolder ?: run {
            listener.onFailure(PlayError(-1, StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)))
            return
        }
        val data = holder.currentItem
        if (data != null) {
            PrecacheRegistry.preload(preloadManager, data)
            listener.onSuccess()
        } else {
            listener.onFailure(PlayError(-1, StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)))
        }
    }

    override fun setResolution(resolution: Resolution2) {
        // Stored so autoSelectResolutionIfNeeded stops overriding the choice on later pages.
        userChooseResolution = resolution
        adapter?.currentHolder?.playerHolder?.handleCommand(SetQualityCommand(resolution))
    }

    override fun setVideoSpeed(speed: Float) {
        adapter?.currentHolder?.playerHolder?.handleCommand(SetSpeedCommand(speed))
    }

    override fun selectSubtitleTrack(trackId: String?) {
        adapter?.currentHolder?.playerHolder?.handleCommand(TextValue(trackId))
    }

    override fun getAvailableSubtitleTracks(): List<HSubtitleTrackInfo> {
        // Returns an empty list when there is no current holder or the holder has no player.
        val player = adapter?.let {
            val holder = it.currentHolder ?: return@let null
            holder.playerHolder ?: return@let null
        } ?: return emptyList()
        return player.state.value.subtitles
    }

    override fun addExternalSubtitle(config: SubtitleConfig) {
        adapter?.currentHolder?.playerHolder?.handleCommand(ActionWrapper2(config))
    }

    override fun setSubtitleEnabled(enabled: Boolean) {
        adapter?.currentHolder?.let {
            it.subtitleView.visibility = if (enabled) View.VISIBLE else View.GONE
            // Disabling also sends a null track id; enabling only shows the subtitle view.
            if (!enabled) {
                it.playerHolder?.handleCommand(TextValue(null))
            }
        }
    }

    override fun setBottomExtraViewContent(view: View, type: BaseViewHolder) {
        bottomContainer?.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        bottomContainer?.addView(view)
        // Visibility follows config.showBottom every time content is set.
        bottomContainer?.visibility = if (config.showBottom) View.VISIBLE else View.GONE
    }

    private fun scheduleImmersiveMode() {
        // config.duration is the delay in milliseconds; 0 or less turns automatic immersion off.
        val delayMillis = config.duration
        if (delayMillis > 0L && !isImmersiveMode) {
            immersiveJob?.cancel()
            // Launched in the view lifecycle scope, so destroying the view also cancels a pending
            // entry.
            immersiveJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(delayMillis)
                enterImmersiveMode()
            }
        }
    }

    override fun getFragment(): DetailFragment {
        return this
    }

    override fun showAdIfNeed(
        data: ExpirableResource,
        listener: UnlockCallback
    ) {
        val index = data.data.index
        // This overload works on a bound item. A cached unlock reports success at once; otherwise
        // the listener decides.
        if (unlockedIndexSet.contains(index)) {
            listener.onShortPlayUnlocked()
            return
        }
        detailPageListener?.showAdIfNeed(data.config, index, EpisodeUnlockListener(this, index, listener, 0))
    }
}
