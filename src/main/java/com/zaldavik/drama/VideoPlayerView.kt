/*
 * Plays one video item per RecyclerView page on a TextureView, using a player borrowed from a
 * shared pool. onVHShow binds the controls, replaces the coroutine scope, takes or creates a
 * player and sends it mute, speed, subtitle, media, seek and ad commands, then collects its state
 * flow to toggle the control layer. stop undoes this: it cancels jobs and scope, returns a
 * reserved player to the pool and restores the cover image. The surface callbacks store the
 * surface so it reaches the player whether the surface or the player arrives first.
 */
package com.zaldavik.drama

import android.util.TypedValue
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VideoPlayerView(
    view: View,
    private val playerPool: ExoPlayerPool,
    internal val config: ImageOptions,
    @JvmField
    internal val visibilityChecker: Adminaximu,
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view),
    android.view.TextureView.SurfaceTextureListener {

    /**
     * The same main dispatcher backs each per-show scope and is passed to every new
     * DramaPlayerController2.
     */
    private val mainDispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    val aspectRatioLayout: AspectRatioFrameLayout = view.findViewById(R.id.acceduc)
    val textureView: TextureView = view.findViewById(R.id.clutois)
    val coverImage: ImageView = view.findViewById(R.id.patate)
    val subtitleView: SubtitleView = view.findViewById(R.id.compnsio)
    val loadingContainer: FrameLayout = view.findViewById(R.id.cosssio)
    /**
     * These nullable views are used with safe calls, so a layout without these ids still binds.
     */
    val placeholderView: View? = view.findViewById(R.id.opporstric)
    @JvmField
    val adContainer: FrameLayout = view.findViewById(R.id.apartrude)
    val controlsContainer: FrameLayout = view.findViewById(R.id.curtura)
    val titleView: TextView? = view.findViewById(R.id.stablslu)
    val descriptionView: TextView? = view.findViewById(R.id.mallica)
    @JvmField
    val skipButton: ImageView? = view.findViewById(R.id.exceisle)
    val overlayView: View? = view.findViewById(R.id.veteroun)

    @JvmField
    internal var playerHolder: DramaPlayerController2? = null
    @JvmField
    var currentItem: ExpirableResource? = null
    /**
     * The last state kind seen by the state flow; onVHShow clears it on each show.
     */
    internal var playState: PlaybackStatus? = null
    internal var startPosition = 0
    internal var isPaused = false
    internal var isPlayingAd = false
    private var isStarted = false
    internal var surface: android.view.Surface? = null
    var loadingAnimator: AnimationControl? = null
    internal var playbackController: ScopedJobHolder? = null
    /** Whether the player control views were put into this page (once per holder). */
    internal var controlViewsAdded = false

    /**
     * Rebuilt on every onVHShow and cancelled by stop, together with the two jobs launched in it.
     */
    internal var scope: kotlinx.coroutines.CoroutineScope? = null
    internal var playJob: kotlinx.coroutines.Job? = null
    internal var flowJob: kotlinx.coroutines.Job? = null
    @JvmField
    var videoStartMillis: Long = 0L
    var adSession: ProgressControl? = null

    // 子协程异常不向外抛出
    private val errorHandler = kotlinx.coroutines.CoroutineExceptionHandler { _, _ -> }

    companion object {
        private val zeroIndex = 0

        /** The holder class's shared state value, as TransactionLambda kind 6 reads it (the zero index). */
        @JvmField
        val sharedState = zeroIndex

        init {
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
        }
    }

    init {
        // Registering here routes the surface callbacks below to this holder for its whole life.
        textureView.setSurfaceTextureListener(this)
        subtitleView.apply {
            setViewType(SubtitleView.VIEW_TYPE_CANVAS)
            setApplyEmbeddedStyles(false)
            setApplyEmbeddedFontSizes(false)
            val captionStyle = CaptionStyleCompat(
                android.graphics.Color.WHITE,  // foregroundColor
                android.graphics.Color.TRANSPARENT,  // backgroundColor
                android.graphics.Color.TRANSPARENT,  // windowColor
                CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,  // edgeType (阴影，提高可读性)
                android.graphics.Color.BLACK,  // edgeColor
                null
            )
            setStyle(captionStyle)
            setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)  // 字幕大小 24sp
            // 通过 LayoutParams 设置字幕位置
            val layoutParams = subtitleView.layoutParams
            // The subtitle margin is applied only for ConstraintLayout params with a positive
            // maxRetries, e.g. 48 at density 3.0 gives 48*3+0.5=144.5, so 144 px.
            when (layoutParams) {
                is androidx.constraintlayout.widget.ConstraintLayout.LayoutParams -> {
                    if (config.maxRetries > zeroIndex) {
                        layoutParams.apply {
                            height = 0  // 0 表示 MATCH_CONSTRAINT
                            val displayMetrics = itemView.resources.displayMetrics
                            bottomMargin = (config.maxRetries * displayMetrics.density + 0.5f).toInt()
                        }
                        // Assigning the params back makes the view pick up the changed height and
                        // margin.
                        subtitleView.layoutParams = layoutParams
                    }
                }
            }
        }
        // 点击画面切换播放/暂停
        textureView.setOnClickListener {
            // Taps do nothing until a player is bound.
            val player = playerHolder?.player ?: return@setOnClickListener
            if (player.isPlaying) player.pause() else player.play()
        }
        // With true as the fallback, title and description stay visible unless their entries are
        // set to false.
        if (!config.visibleStates.get(2, true)) titleView?.visibility = View.GONE
        if (!config.visibleStates.get(3, true)) descriptionView?.visibility = View.GONE
    }

    override fun onSurfaceTextureAvailable(texture: android.graphics.SurfaceTexture, width: Int, height: Int) {
        // The surface is kept for a later onVHShow, and attached now if a player is already held.
        val newSurface = android.view.Surface(texture)
        surface = newSurface
        playerHolder?.let {
            it.surface = newSurface
            it.player.setVideoSurface(newSurface)
        }
    }

    override fun onSurfaceTextureSizeChanged(texture: android.graphics.SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureDestroyed(texture: android.graphics.SurfaceTexture): Boolean {
        // The player is detached before the Surface is released so it does not keep drawing into
        // it; returning true lets the TextureView release its SurfaceTexture.
        playerHolder?.player?.clearVideoSurface()
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: android.graphics.SurfaceTexture) {}

    fun onVHShow() {
        // Returns without changes when no item is bound or the page is not visible.
        val item = currentItem ?: return
        if (!visibilityChecker.isPageVisible()) {
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            return
        }

        // Per-show flags are reset so values from the previous item do not affect the new one.
        isPlayingAd = false
        isPaused = false
        startPosition = 0
        playState = null

        bindControls(item)
        // Earlier collectors and the old scope are cancelled first, so repeated shows do not leave
        // two collectors on one player.
        flowJob?.cancel()
        playJob?.cancel()
        scope?.cancel()
        // With SupervisorJob one failing child does not cancel its siblings, and errorHandler
        // absorbs the failure.
        val newScope = kotlinx.coroutines.CoroutineScope(
            mainDispatcher +
                    kotlinx.coroutines.SupervisorJob() +
                    errorHandler
        )
        scope = newScope

        // A held player is reused; a new one is taken only after stop has cleared the holder.
        if (playerHolder == null) {
            // An idle pooled player is taken from the front of the deque, and a new one is created
            // when the deque is empty.
            val player = playerPool.players.pollFirst() ?: run {
                StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                ExoPlayerProvider.createPlayer(playerPool.context)
            }
            // Marking the player as reserved is what lets stop return it to the idle deque.
            playerPool.reservedPlayers.add(player)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            playerPool.releaseExcessPlayers()
            playerHolder = DramaPlayerController2(player, mainDispatcher)
        }

        playerHolder?.let {
            RemoteFetcher2.updateSessionPlayer(it.player)
            playJob = newScope.launch { it.state.collect { state -> PlayerStateHandler(this@VideoPlayerView).update(state) } }
            // The previous controller's job is cancelled and its session id reset before it is
            // replaced.
            playbackController?.apply {
                job?.cancel()
                job = null
                pendingSessionId = 0
            }
            playbackController = ScopedJobHolder(
                newScope,
                TimingConfig(),
                AdCallbackTask(this, item, it, 6),
                ClickAction3(this, 14)
            )
            it.handleCommand(BooleanValue(visibilityChecker.isMute()))
            // A speed command is sent only when the configured value differs from normal speed 1f.
            if (config.aspectRatio != 1f) it.handleCommand(SetSpeedCommand(config.aspectRatio))
            // Covers the case where the surface became available before this player existed.
            surface?.let { s ->
                it.surface = s
                it.player.setVideoSurface(s)
            }
            // Each transformation is cast to SubtitleConfig, so any other element type throws
            // here.
            config.transformations.forEach { item -> it.handleCommand(ActionWrapper2(item as SubtitleConfig)) }
            it.handleCommand(PayloadWrapper(item))
            adContainer.visibility = View.GONE
            showLoading()
            skipButton?.visibility = View.GONE
            val startSeconds = visibilityChecker.getVideoStartTimeSeconds(item)
            // For example, 90 seconds gives 90000 ms and a seek command below; zero or negative
            // gives 0 and no seek.
            videoStartMillis = if (startSeconds > 0) startSeconds * 1000L else 0L
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
            item.isValid
            if (startSeconds > 0) it.handleCommand(ProgressEvent(startSeconds * 1000L))
            // Either the checker shows an ad through this controller, or DefaultWebState is sent
            // to go on without one.
            if (visibilityChecker.isNeedBlock(item.config, item.data.index)) {
                visibilityChecker.showAdIfNeed(item, ExecutionContext(it))
            } else {
                it.handleCommand(DefaultWebState.INSTANCE)
            }
            // 跟随播放器状态切换控制层
            flowJob = it.state.onEach { state ->
                state ?: return@onEach
                // Null states are skipped, so playState keeps the last real kind.
                playState = state.kind

                // Controls appear only on PAUSED when isStarted is set and no ad is playing; every
                // other kind hides them.
                when (state.kind) {
                    PlaybackStatus.PAUSED -> {
                        if (isStarted && !isPlayingAd) {
                            setControlsHidden(false)
                        }
                    }
                    else -> {
                        setControlsHidden(true)
                    }
                }
            }.launchIn(newScope)
        }

    }
    /**
     * Jobs and scope are cancelled before the player is released, so no collector sees the cleared
     * player.
     */
    fun stop() {
        playJob?.cancel()
        playJob = null

        flowJob?.cancel()
        flowJob = null
        scope?.cancel()
        scope = null

        playbackController?.apply {
            job?.cancel()
            job = null
            pendingSessionId = 0
        }
        videoStartMillis = 0L

        // With no player held, the elvis return also skips the UI reset at the end.
        playerHolder?.let {
            RemoteFetcher2.updateSessionPlayer(null)
            it.scope.cancel()

            val player = it.player
            player.clearVideoSurface()

            // remove returns true only for a player this pool reserved; it is then stopped,
            // emptied, set to full volume and put at the back of the idle deque before the pool
            // trims extras.
            if (playerPool.reservedPlayers.remove(player)) {
                player.stop()
                player.clearMediaItems()
                player.volume = 1f
                playerPool.players.addLast(player)
                StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)

                playerPool.releaseExcessPlayers()
            }

            playerHolder = null
        } ?: return

        // The cover image is shown again in place of the stopped video.
        hideLoading()
        adContainer.visibility = View.GONE
        skipButton?.visibility = View.GONE
        coverImage.visibility = View.VISIBLE
    }

    /**
     * Stops the animator and hides it as well when it is a View.
     */
    fun hideLoading() {
        loadingContainer.visibility = View.GONE
        loadingAnimator?.apply {
            stopAnimating()
            (this as? android.view.View)?.visibility = View.GONE
        }
    }

    /**
     * Title and description are changed only when their config entries allow them.
     */
    internal fun setControlsHidden(hidden: Boolean) {
        val visibility = if (hidden) View.GONE else View.VISIBLE
        if (config.visibleStates.get(2, true)) titleView?.visibility = visibility
        if (config.visibleStates.get(3, true)) descriptionView?.visibility = visibility
        controlsContainer.visibility = visibility
        // When shown with a placeholder configured, the overlay is hidden; nothing here makes it
        // visible again.
        if (!hidden && config.hasPlaceholder) overlayView?.visibility = View.GONE
    }
    /**
     * Binds each child of the controls container to the item's config and index.
     */
    internal fun bindControls(item: ExpirableResource) {
        for (i in 0 until controlsContainer.childCount) {
            val child = controlsContainer.getChildAt(i)
            (child as? ControlView)?.bindItemData(item.config, item.data.index)
            (child as? CollectControl)?.let {
                val itemData = ExtraInfo(item.config, item.data)
                // The ordinal selects the state: 0 follows isLiked, 1 follows isCollected, any
                // other is NORMAL; the cast requires each CollectControl child to also be a
                // ControlView.
                val status = when ((child as ControlView).getControlViewType().ordinal) {
                    0 -> if (item.data.isLiked) ControlStatus.SELECTED else ControlStatus.NORMAL
                    1 -> if (item.config.isCollected) ControlStatus.SELECTED else ControlStatus.NORMAL
                    else -> ControlStatus.NORMAL
                }
                it.setCurrentStatus(item.config, item.data.index, status, itemData)
            }
        }
    }

    @JvmName("showLoading")
    internal fun showLoading() {
        // With an animator the placeholder is hidden and the animation runs; without one the
        // placeholder is shown in its place.
        loadingAnimator?.let {
            placeholderView?.visibility = View.GONE
            loadingContainer.visibility = View.VISIBLE
            (it as? android.view.View)?.visibility = View.VISIBLE
            it.startAnimating()
        } ?: run {
            placeholderView?.visibility = View.VISIBLE
            loadingContainer.visibility = View.VISIBLE
        }
    }
}
