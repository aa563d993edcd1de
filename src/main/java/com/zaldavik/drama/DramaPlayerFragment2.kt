/*
 * Shows one episode page of a short-drama player and borrows a single video player view that the
 * parent pager fragment, or a static cache, owns. newInstance packs the drama's fields into the
 * arguments, and onCreate rebuilds a DramaInfo from them. onCreate then either plays a URL that
 * was set ahead of time or asks JOWOSdk for the drama detail, passing the callback a weak
 * reference to this page. play and onResume both call attachPlayer, which moves the shared player
 * into this page's bottom frame, reapplies mute and speed, and wires listeners before playback
 * starts from playUrlCache or the raw URL. onDestroyView takes the control views and the player
 * back out, so that another page can attach them.
 */
package com.zaldavik.drama

import tellato.app.ui.player.control.LoadingControlView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bytedance.sdk.shortplay.api.PSSDK
import com.ss.ttvideoengine.Resolution
import j.drama.play.jowosdk.entity.response.DramaInfo
import j.drama.play.jowosdk.sdk.JOWOSdk
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

/**
 * index and playerListener are set as plain fields by newInstance and are not kept in the
 * arguments, unlike the drama fields.
 */
class DramaPlayerFragment2 : BaseViewBindingFragment<ActivityBinding>() {

    companion object {
        /**
         * These are the Bundle keys under which newInstance writes and onCreate reads the drama
         * fields, so both sides must use these same values.
         */
        val vidKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val nameKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val descriptionKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val coverKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val sourceIdKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val sourceUrlKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val sourceTypeKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val helper = DramaHelper(7)

        /** A player page for [info]'s episode [index], loaded from [sourceType], reporting to [listener]. */
        fun newInstance(info: DramaInfo, index: Int, sourceType: Int, listener: ImmersivePlayerListener?): DramaPlayerFragment2 {
            // vid, name, description, cover and sourceType travel in the arguments, while index
            // and listener are assigned to fields directly.
            val fragment = DramaPlayerFragment2()
            fragment.arguments = Bundle().apply {
                putInt(vidKey, info.vid)
                putString(nameKey, info.name)
                putString(descriptionKey, info.description)
                putString(coverKey, info.cover)
                putInt(sourceTypeKey, sourceType)
            }
            fragment.index = index
            fragment.playerListener = listener
            return fragment
        }

        /** A player page for [videoUrl]'s episode [index], played on [player] (DramaPlayerFragment3.initPlayer). */
        fun newInstance(videoUrl: DramaSummary, index: Int, player: Deartdgmen): DramaPlayerFragment2 =
            newInstance(videoUrl.getCachedDramaInfo() ?: DramaInfo(), index, videoUrl.lazyHash, null).also {
                it.player = player
            }
    }

    /**
     * This model is scoped to the activity. onResume reads its lifecycleStateFlow to decide
     * whether to start playback.
     */
    val viewModel: ScreenViewModel by activityViewModels()

    /**
     * Maps a source id or URL to the address that is actually played. play and onResume look their
     * URL up here, and a hit is played through the two-argument player.play.
     */
    val playUrlCache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    @JvmField
    var videoUrl = ""
    @JvmField
    var videoName = ""
    @JvmField
    var videoDescription = ""
    /**
     * muted and videoSpeed are pushed onto the player every time attachPlayer attaches it, because
     * the shared view may still carry another page's settings.
     */
    var muted: Boolean = false
    var dramaInfo: DramaInfo? = null
    @JvmField
    var index: Int = 0
    var sourceType: Int = 1
    val reservedControl: Lazy<Any?> = lazy(LazyValueFactory(19))
    /**
     * Holds the control view whose type is COVER. It is recorded in onViewCreated and hidden when
     * onCreate plays straight from a known URL.
     */
    @JvmField
    var controlView: View? = null
    var controlViews: List<View> = emptyList<View>()
    @JvmField
    var playerListener: ImmersivePlayerListener? = null
    var videoSpeed = 1f
    /**
     * The player view belongs to the parent fragment or a static cache, not to this page.
     * attachPlayer fills this field, and onDestroy clears it.
     */
    var player: Deartdgmen? = null
    var loadJob: Job? = null
    var loadingView: LoadingControlView? = null

    /** The page's playback settings (mute, speed...), which its host sets (DramaPlayerFragment3.sessionStateListener). */
    val stateHolder: Lazy<PlayStateViewModel> = lazy { PlayStateViewModel() }

    /**
     * Looks up each required child in turn, and id always holds the one being checked. If
     * explore_frame_layer_33 and horroran are found but login_constraint_layout is missing, the
     * exception names login_constraint_layout.
     */
    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val view = inflater.inflate(R.layout.letntanc, null, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = R.id.explore_frame_layer_33
        val exploreFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.explore_frame_layer_33) as FrameLayout?
        if (exploreFrame != null) {
            id = R.id.horroran
            val horroranFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.horroran) as FrameLayout?
            if (horroranFrame != null) {
                id = R.id.login_constraint_layout
                // login_constraint_layout must exist, although it is not passed to the binding.
                if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.login_constraint_layout) as ConstraintLayout?) != null) {
                    id = R.id.simustanc
                    val simustancFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.simustanc) as FrameLayout?
                    if (simustancFrame != null) {
                        id = R.id.spitnes
                        val spitnesFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.spitnes) as FrameLayout?
                        if (spitnesFrame != null) {
                            // The layout root must be a ConstraintLayout, or this cast fails.
                            val viewBinding = ActivityBinding(view as ConstraintLayout, exploreFrame, horroranFrame, simustancFrame, spitnesFrame)
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            return viewBinding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    /**
     * Takes the control views from the listener and puts the loading view into the overlay frame.
     * The other control views are added later in onViewCreated.
     */
    override fun initView() {
        // 封装外接的播放控制视图
        playerListener?.onObtainPlayerControlViews()?.let {
            // Entries that are not Views are dropped. With no listener, controlViews keeps its
            // current value.
            controlViews = it.filterIsInstance<View>()
        }
        controlViews.find { it is LoadingControlView }?.let {
            loadingView = it as LoadingControlView
            binding.overlayFrame.addView(it)
        }
    }

    /**
     * dramaInfo is non-null only when arguments exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取参数
        val bundle = arguments
        dramaInfo = bundle?.apply {
            getInt(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            // sourceType is replaced by the argument, and getInt returns 0 when the key is absent.
            sourceType = bundle.getInt(sourceTypeKey)
        }?.let {
            DramaInfo().also { di ->
                di.vid = it.getInt(vidKey)
                di.name = it.getString(nameKey)
                di.description = it.getString(descriptionKey)
                di.cover = it.getString(coverKey)
                // 缓存链接
                val sourceId = it.getString(sourceIdKey) ?: ""
                val sourceUrl = it.getString(sourceUrlKey) ?: ""
                // A cache entry is stored only when both the id and the URL are non-blank.
                if (sourceId.isNotBlank() && sourceUrl.isNotBlank()) {
                    playUrlCache[sourceId] = sourceUrl
                }
            }
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        hashCode()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // 暂停原先的
        player?.onPause()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        dramaInfo?.vid
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        hashCode()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        dramaInfo?.let { info ->
            val dramaId = info.vid
            val type = sourceType
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // videoUrl and videoName start empty and can only be set from outside. When both are
            // set, playback starts at once and the cover is hidden; otherwise the detail is
            // requested.
            if (videoUrl.isNotEmpty() && videoName.isNotEmpty()) {
                play(videoUrl, videoName, videoDescription)
                controlView?.let {
                    ViewUtils3.makeGone(it)
                }
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                // The callback holds the page only weakly, so a pending request does not keep a
                // closed page in memory.
                val weakReference = WeakReference(this)
                // The dispatcher gets the request start time and the same type that is sent to the
                // SDK.
                JOWOSdk.requestDramaDetail(dramaId, type, EventDispatcher2(weakReference, dramaId, currentTimeMillis, type))
            }
        }
    }

    override fun onDestroy() {
        FragmentCleanup.clear(this)
        super.onDestroy()
        // Only the reference is dropped here, because the view itself stays with its owner for
        // reuse.
        player = null
    }

    /**
     * The control views and the player are removed from their parents. An Android View can have
     * only one parent, so another page's addView would fail otherwise.
     */
    override fun onDestroyView() {
        FragmentCleanup.clear(this)
        super.onDestroyView()
        controlViews.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        player?.let {
            // The player is stopped and its listeners are cleared before it is detached, so
            // callbacks no longer reach this page. The field keeps the view until onDestroy.
            it.playOther()
            // 移除监听
            it.releaseListener()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        controlViews = emptyList<View>()
        loadingView = null
        controlView = null
    }

    override fun onPause() {
        super.onPause()
        // 暂停播放
        player?.onPause()
    }

    /**
     * Either resumes a player that is still attached or attaches the shared player and starts
     * playback again.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(player)
        // 检查一下Fragment状态
        if (parentFragment is DramaPlayerFragment4 && viewModel.lifecycleStateFlow.value != Lifecycle.State.RESUMED) {
            Logger2.instance.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        val bottomFrame = binding.bottomFrame
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val currentPlayer = player
        // A non-empty bottom frame together with a non-null player means the player is still
        // attached here, so it only needs onResume.
        if (bottomFrame.childCount != 0 && currentPlayer != null) {
            // 继续播放
            currentPlayer.onResume()
        } else {
            // 作为一次播放请求
            attachPlayer()
            // Unlike play, this path does not reset the start time, and it tags PlayOtherListener
            // with 0 instead of 1.
            playUrlCache[videoUrl]?.let {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                Objects.toString(player)
                player?.play(it, videoDescription)
            } ?: run {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                Objects.toString(player)
                player?.play(videoUrl, videoName, videoDescription)
            }
            player?.setPlayOther(PlayOtherListener(this, 0))
        }
        // Sent on both branches whenever the early return above is not taken.
        playerListener?.setOnPageChangeListener(0, CoverSource.VIDEO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        super.onViewCreated(view, savedInstanceState)
        // The content frame is cleared first, so recreating the view does not add the control
        // views twice.
        binding.contentFrame.removeAllViews()
        controlViews.filter { it !is LoadingControlView }.forEach {
            // A ControlViewItem is bound to dramaInfo only when dramaInfo is non-null. It is still
            // added to the frame either way.
            if (it is ControlViewItem) {
                dramaInfo?.apply {
                    it.bindItemData(this@DramaPlayerFragment2, this, 1)
                }
                // 记录控制视图
                if (it.getControlViewType() == ControlViewType.COVER) {
                    controlView = it
                }
            }
            binding.contentFrame.addView(it)
        }
        loadingView?.startAnimating()
    }

    /** [play] under the name the episode's play-info answer calls it by (EventDispatcher2): file id, player sign, cover. */
    fun playVideo(url: String?, sign: String?, cover: String?) = play(url.orEmpty(), sign.orEmpty(), cover.orEmpty())

    /**
     * 根据状态决定是否需要去播放视频
     *
     */
    fun play(url: String, name: String, description: String) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // A page that is not resumed does not play. It requests the drama detail again instead,
        // sending sourceType to the SDK but 1 to the dispatcher, whereas onCreate sends the same
        // type to both.
        if (!isResumed) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            dramaInfo?.let { info ->
                val dramaId = info.vid
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val weakReference = WeakReference(this)
                JOWOSdk.requestDramaDetail(dramaId, sourceType, EventDispatcher2(weakReference, dramaId, System.currentTimeMillis(), 1))
            }
        } else {
            // attachPlayer runs first so that the player calls below reach a view inside this
            // page. A cached address is used when one exists for the URL.
            attachPlayer()
            playUrlCache[url]?.let {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                Objects.toString(player?.getPlayer())
                player?.play(it, description)
            } ?: run {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                Objects.toString(player?.getPlayer())
                player?.play(url, name, description)
            }
            // Playback of the new episode starts from position 0.
            player?.setStartTime(0)
            player?.setPlayOther(PlayOtherListener(this, 1))
        }
        // Reported on both branches whenever dramaInfo exists, with SuperHigh as the only
        // resolution offered and the one chosen.
        if (dramaInfo != null) {
            playerListener?.onVideoInfoFetched(PSSDK.VideoPlayInfo(arrayOf(Resolution.SuperHigh), Resolution.SuperHigh))
        }
    }

    /**
     * 移除原先的播放视图, 并重新加载进去
     *
     */
    fun attachPlayer() {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Does nothing when a player is already set and the bottom frame has a child.
        if (binding.bottomFrame.childCount == 0 || player == null) {
            // Uses the parent's own player field first, then that parent type's shared cache, and
            // otherwise inflates confrou. For example, a DramaPlayerFragment3 parent with no
            // player but a set sharedPlayer reuses sharedPlayer and stores it in fragment.player.
            val newPlayer = when (val fragment = parentFragment) {
                is DramaPlayFragment -> {
                    fragment.videoPlayer ?: run {
                        PlayerCache.sharedTheme ?: run {
                            // The view is inflated with the context from AppContextHolder, not the
                            // fragment's context. Unlike the other two branches, this one does not
                            // hide the play button.
                            val view = View.inflate(AppContextHolder.get(), R.layout.confrou, null)
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            (view as Deartdgmen).apply {
                                updateRenderMode(0)
                            }
                        }.also {
                            PlayerCache.sharedTheme = it
                        }
                    }.also {
                        fragment.videoPlayer = it
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        fragment.playerFragment?.hashCode()
                    }
                }

                is DramaPlayerFragment3 -> {
                    fragment.player ?: run {
                        DramaPlayerFragment3.sharedPlayer ?: run {
                            val view = View.inflate(AppContextHolder.get(), R.layout.confrou, null)
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            (view as Deartdgmen).apply {
                                updateRenderMode(0)
                                hidePlayButton()
                            }
                        }.also {
                            DramaPlayerFragment3.sharedPlayer = it
                        }
                    }.also {
                        fragment.player = it
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        fragment.playerFragment?.hashCode()
                    }
                }

                is DramaPlayerFragment4 -> {
                    fragment.player ?: run {
                        DramaPlayerFragment4.sharedPlayer ?: run {
                            val view = View.inflate(AppContextHolder.get(), R.layout.confrou, null)
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            (view as Deartdgmen).apply {
                                updateRenderMode(0)
                                hidePlayButton()
                            }
                        }.also {
                            DramaPlayerFragment4.sharedPlayer = it
                        }
                    }.also {
                        fragment.player = it
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        fragment.playerFragment?.hashCode()
                    }
                }

                else -> {
                    // Any other parent yields null, so player becomes null and nothing is attached
                    // or played.
                    null
                }
            }
            player = newPlayer
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            newPlayer?.let {
                // 初始化
                (it.parent as? ViewGroup)?.apply {
                    it.playOther()
                    // 移除监听
                    it.releaseListener()
                    removeView(it)
                }
                // The player is paused before the move, so the previous episode does not keep
                // playing in this page.
                it.onPause()
                it.setMuted(muted)
                it.setVideoSpeed(videoSpeed)
                binding.bottomFrame.apply {
                    // The frame is emptied and made visible before the player is added, so it
                    // holds only this player.
                    removeAllViews()
                    ViewUtils3.makeVisible(this)
                    addView(it)
                }
                // 开始转圈
                loadingView?.startAnimating()
                // The status and click listeners are set to this page, replacing those of
                // whichever page attached the player before. The click handler is null when there
                // is no listener.
                it.setStatusListener(SwitchingFunction2(this, 4))
                it.setInterceptClick(playerListener?.getCloseAction())
                // 设置默认的回调
                it.setOnProgressChanged(RecomposeLambdaAdapter(this, it, sourceType, 2))
            }
        }
    }
}
