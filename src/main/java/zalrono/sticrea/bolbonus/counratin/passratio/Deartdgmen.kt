/*
 * Wraps a Tencent TXVodPlayer in a LinearLayout. Every constructor inflates a layout holding a
 * play icon and a TXCloudVideoView, then builds the player, binds it to that view, configures it
 * and installs the event and click listeners. Player events reach processPlayEvent, which turns
 * them into this class's status codes and progress callbacks for whoever set the listener
 * properties. Clicks on the overlay, or onPlayButtonClick, toggle pause and resume, and the play
 * icon's visibility stands in for the paused state. Owners call onPause, onResume and onDestroy;
 * onResume builds a new player when none exists.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.R
import com.zaldavik.drama.SdkInitializer
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.gone
import com.zaldavik.drama.visible
import com.tencent.liteav.videobase.videobase.TXCCloudVideoViewMethodInvoker
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import j.drama.play.jowosdk.entity.DramaPlay

class Deartdgmen : LinearLayout {

    /**
     * Status codes sent as the first argument of statusListener; every call in this class passes 1
     * as the second argument.
     */
    companion object {
        const val VIDEO_FINISH = 0
        const val VIDEO_PAUSE = 1
        const val VIDEO_PLAYING = 2
        const val VIDEO_COMPLETE = 3
        const val VIDEO_ERROR = 4
        const val VIDEO_CHOOSEPISODE = 5
        const val VIDEO_FIRST_FRAME = 7

        // 自定义
        const val VOD_LOADING = 8
        const val VOD_LOADING_END = 9

        /** The scene a player taken back from a page is marked with before it is reset (DramaPlayerFragment3.initPlayer). */
        const val Deartdgmen_SCENE_SHORT_VIDEO = 1

        /** The play overlay's click (DispatchClickListener kind 19): [interceptClick] first, then play or pause. */
        fun onPlayButtonClick(player: Deartdgmen, view: View) {
            // A null interceptClick, or one returning false, lets the click through.
            if (player.interceptClick?.invoke() == true) return
            player.handlePlayPauseAction()
        }
    }

    private var mIvPlay: ImageView? = null

    private var playerView: TXCloudVideoView? = null
    /**
     * Remembered so that a player rebuilt by initExoPlayer starts in the last mode set through
     * updateRenderMode.
     */
    private var currentRenderMode = 1

    // 状态监听
    var statusListener: ((Int, Int) -> Unit)? = null
    var onProgressChanged: ((Int, Int) -> Unit)? = null
    var onFirstFrame: (() -> Unit)? = null
    /**
     * Checked before every overlay click or onPlayButtonClick; returning true skips the play/pause
     * toggle.
     */
    var interceptClick: (() -> Boolean)? = null
    var playOther: (() -> Unit)? = null

    var onClickPause: (() -> Unit)? = null

    /**
     * Null after onDestroy; the public controls call it with ?. and so do nothing then, while
     * setConfig uses !! and must run only after this is assigned.
     */
    private var mVodPlayer: TXVodPlayer? = null


    /**
     * The integer from SdkInitializer.readIntConfig() fills the app id slot of TXPlayInfoParams;
     * cover is ignored here and in the URL overload. Because autoplay is on, loading starts
     * playback.
     */
    fun play(fileId: String, sign: String, cover: String) {
        mVodPlayer?.startVodPlay(TXPlayInfoParams(SdkInitializer.readIntConfig(), fileId, sign))
    }

    fun play(url: String, cover: String) {
        mVodPlayer?.startVodPlay(url)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun setVideoSpeed(videoSpeed: Float) {
        mVodPlayer?.setRate(videoSpeed)
    }

    // 隐藏
    fun hidePlayButton() {
        // Clears the image instead of changing visibility, so mIvPlay stays VISIBLE and
        // handlePlayPauseAction still treats a click as a resume.
        mIvPlay?.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setCurrentPlayTimeSeconds(seconds: Int) {
        mVodPlayer?.seek(seconds.toFloat())
    }

    fun setStartTime(seconds: Int) {
        mVodPlayer?.setStartTime(seconds)
    }

    // 控制是否静音

    fun setMuted(isMuted: Boolean) {
        mVodPlayer?.setMute(isMuted)
    }

    /**
     * 更新渲染模式
     */
    fun updateRenderMode(mode: Int) {
        // Stored before it is applied, so a later initExoPlayer reuses it.
        currentRenderMode = mode
        mVodPlayer?.setRenderMode(mode)
    }

    private fun initView(context: Context) {
        // Inflating into this makes the layout's views children of this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.bouncatio, this)
        mIvPlay = findViewById(R.id.coslusio)
        playerView = findViewById(R.id.sponuriou)
        // 初始化播放器
        initExoPlayer(context)
    }

    /**
     * A playing video is paused, the icon is shown and listeners are told. A stopped video resumes
     * only while the icon is VISIBLE. For example, during loading the icon has been hidden and
     * nothing is playing, so the click does nothing.
     */
    private fun handlePlayPauseAction() {
        if (mVodPlayer?.isPlaying == true) {
            mIvPlay?.visible()
            mVodPlayer?.pause()

            onClickPause?.invoke()
            statusListener?.invoke(VIDEO_PAUSE,1)
        } else if (mIvPlay?.visibility == View.VISIBLE) {
            mVodPlayer?.resume()
            mIvPlay?.gone()
        }
    }

    // 构造点播播放器实例
    fun initExoPlayer(context: Context) {
        // The order matters: the player must be assigned before setConfig dereferences it with !!,
        // and listeners are attached last.
        val player = TXVodPlayer(context)
        mVodPlayer = player
        playerView?.let { player.setPlayerView(it) }
        // 设置循环播放
        mVodPlayer?.setLoop(true)
        mVodPlayer?.setRate(1f)
        mVodPlayer?.enableHardwareDecode(true)
        mVodPlayer?.setRenderRotation(0)
        mVodPlayer?.setRenderMode(currentRenderMode)
        setConfig()
        // With autoplay, startVodPlay in play() begins playback without a resume call.
        mVodPlayer?.setAutoPlay(true)
        setupPlayerListener()
        setupClickListener()
    }

    private fun setupClickListener() {

        // setOnClickListener replaces any earlier listener, so repeated initExoPlayer calls leave
        // one handler on the overlay.
        findViewById<View>(R.id.avalaesi)?.let { playOverlay ->
            playOverlay.setOnClickListener {
                // 检查点击拦截
                if (interceptClick?.invoke() == true) {
                    return@setOnClickListener
                }
                // 处理播放/暂停切换
                handlePlayPauseAction()
            }
        }
    }

    /**
     * Event codes not listed are ignored. onFirstFrame fires on 2004 and again on every 2005
     * progress event, so it is not a one-time signal and callers must tolerate repeats.
     */
    fun processPlayEvent(event: Int, param: Bundle?) {

        when (event) {
            // 加载中
            2007 -> {
                statusListener?.invoke(VOD_LOADING,1)
            }
            // 开始播放
            2004 -> {
                param?.getInt(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                param?.getInt(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                statusListener?.invoke(VIDEO_PLAYING,1)
                onFirstFrame?.invoke()
            }
            // 首帧
            2017 -> {
                statusListener?.invoke(VIDEO_FIRST_FRAME,1)
            }
            // 播放进度
            2005 -> {

                // Bundle.getInt yields 0 for a missing key, and a null param also gives 0, so both
                // values fall back to 0.
                val progress = param?.getInt(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) ?: 0
                val duration = param?.getInt(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) ?: 0
                // Each progress tick hides the play icon, so a click during playback takes the
                // pause branch.
                mIvPlay?.gone()
                onProgressChanged?.invoke(progress, duration)
                onFirstFrame?.invoke()
            }
            // 播放结束
            2006 -> {
                statusListener?.invoke(VIDEO_COMPLETE,1)
            }
            // 播放出错
            -6004, -2301, -2306, -2305, -6010, -6009, -6008, -6007, -6006 -> {
                // All listed error codes collapse into VIDEO_ERROR; which code occurred is not
                // passed on.
                statusListener?.invoke(VIDEO_ERROR,1)

            }
            // 加载结束
            2014 -> {
                statusListener?.invoke(VOD_LOADING_END,1)

            }

        }
    }

    private fun setConfig() {
        // Only reached from initExoPlayer after mVodPlayer is set; called earlier, the !! would
        // throw.
        mVodPlayer!!.setBitrateIndex(-1000)

        // config
        val config = TXVodPlayConfig()
        //精准 seek
        config.setEnableAccurateSeek(true)
        //平滑切换
        config.setSmoothSwitchBitrate(true)
        //自动调整方向
        config.setAutoRotate(true)
        //渲染进程优化
        config.setEnableRenderProcess(true)
        //连接重试与超时
        config.setConnectRetryCount(3)
        config.setConnectRetryInterval(3)
        config.setTimeout(10)
        //进度回调间隔
        config.setProgressInterval(1000)
        //最大缓冲
        config.setMaxBufferSize(50)

        // 1280 × 720 gives 921600 pixels as the preferred resolution.
        config.setPreferredResolution((1280 * 720).toLong())
        config.setMediaType(1)
        //缓存路径最大值
        TXPlayerGlobalSetting.setCacheFolderPath(null)
        // TXPlayerGlobalSetting is static, so these cache settings apply to every player in the
        // process, not just this one.
        TXPlayerGlobalSetting.setMaxCacheSize(500)
        mVodPlayer?.setConfig(config)
        //设置循环
        mVodPlayer?.setLoop(false)
        //开启硬件解码器
        mVodPlayer?.enableHardwareDecode(true)
        TXLiveBase.setLogLevel(0)
    }

    private fun setupPlayerListener() {
        // Only onPlayEvent is forwarded; network status updates are dropped.
        mVodPlayer?.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                processPlayEvent(event, param)
            }

            override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
            }
        })

    }

    // 提供对渲染视图的访问
    fun findRenderTextureView(): TextureView? {
        // Returns null once onDestroy has cleared playerView.
        return playerView?.let {
            TXCCloudVideoViewMethodInvoker.getTextureViewSetByUser(it)
        }
    }

    /**
     * Exposes the underlying player, which is null after onDestroy.
     */
    fun getPlayer() = mVodPlayer


    fun onPause() {
        if (mVodPlayer != null) {
            mVodPlayer?.pause()
            // Showing the icon lets a later overlay click resume playback.
            mIvPlay?.visible()
        }
    }


    fun onResume() {
        if (mVodPlayer != null) {
            mVodPlayer?.resume()
            mIvPlay?.gone()
        } else {
            // initExoPlayer also reinstalls the click and player listeners.
            initExoPlayer(context)
        }
    }


    fun onDestroy() {
        if (mVodPlayer != null) {
            // The listener is detached first so no events reach processPlayEvent while the player
            // stops; stopPlay(true) also clears the last frame.
            mVodPlayer!!.setVodListener(null)
            mVodPlayer!!.setPlayerView(null as TXCloudVideoView?)
            mVodPlayer!!.stopPlay(true)
        }
        mVodPlayer = null
        playerView = null
        // Clearing the callbacks drops references to the owner's lambdas.
        releaseListener()

    }

    fun releaseListener() {
        statusListener = null
        onProgressChanged = null
        onFirstFrame = null
        interceptClick = null
        playOther = null
        onClickPause = null
    }

    fun playOther() {
        // Only forwards to the playOther property; this does nothing when it is unset.
        playOther?.invoke()
    }

    /** The scene the player was last used in ([Deartdgmen_SCENE_SHORT_VIDEO]). */
    private var userScene = 0

    fun setUserScene(scene: Int) {
        // Only stored; nothing in this class reads it.
        userScene = scene
    }

    /** Stops what the player plays, so that another page can take it. */
    fun reset() {
        // Unlike onDestroy, the player, its view binding and all callbacks are kept.
        mVodPlayer?.stopPlay(true)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mVodPlayer?.setAutoPlay(autoPlay)
    }

    /** Plays [episode] (its VOD file id and player signature) in place of what the player had. */
    fun setDiscontinuityVideoSource(episode: DramaPlay) {
        // Null fields become empty strings before play() is called.
        play(episode.fileId.orEmpty(), episode.playerSign.orEmpty(), episode.cover.orEmpty())
    }

}
