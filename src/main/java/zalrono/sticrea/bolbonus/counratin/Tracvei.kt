/*
 * Hosts a vertical ViewPager2 of episode pages built from dataList (PlayRecord entries), with one
 * lazily inflated player view shared by all pages. onViewCreated reads the start episode, start
 * seconds and cover URL from the arguments and launches DramaDetailLoader in lifecycleScope.
 * initViewPager2 builds the adapter from a snapshot of dataList, jumps to the start episode and
 * hands selection and draw-ad insertion to DramaPlayHelper and DrawAdHelper. Public playback
 * methods first return early when FragmentStateCheck.isUnattached reports the fragment unattached.
 * Lifecycle callbacks pause and resume the player, and onDestroy detaches cached views, stops
 * preload work and destroys the player.
 */
package zalrono.sticrea.bolbonus.counratin

import com.zaldavik.drama.AppContextProvider

import com.zaldavik.drama.StringDecoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.telvafen.byteplus.action.VideoFragmentViewAction
import com.zaldavik.drama.AdWebBridge
import com.zaldavik.drama.AppRuntimeUtils
import com.zaldavik.drama.BaseViewBindingFragment
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CoverSource
import com.zaldavik.drama.DrawAdHelper
import com.zaldavik.drama.DramaDetailLoader
import com.zaldavik.drama.DramaPlayHelper
import com.zaldavik.drama.EmptyMarker2
import com.zaldavik.drama.FragmentStateCheck
import com.zaldavik.drama.ImmersivePlayerListener
import com.zaldavik.drama.ItemDiffCallback
import com.zaldavik.drama.Logger2
import com.zaldavik.drama.Marker5
import com.zaldavik.drama.PageChangeListener3
import com.zaldavik.drama.PagerLayoutBinding2
import com.zaldavik.drama.PlayRecord
import com.zaldavik.drama.PreloadInfo
import com.zaldavik.drama.R
import com.zaldavik.drama.SdkInitializer
import com.zaldavik.drama.SkeletonListAdapter
import com.tencent.rtmp.downloader.TXVodPreloadManager

import j.drama.play.jowosdk.entity.response.DramaInfo

import java.util.concurrent.ConcurrentHashMap

import kotlin.collections.ArrayDeque

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato

/**
 * Implements VideoFragmentViewAction by delegating view lookups to the cached ViewPager2 and its
 * inner RecyclerView, and playback to playerView.
 */
class Tracvei : BaseViewBindingFragment<PagerLayoutBinding2>(), VideoFragmentViewAction {
    /** 自定义广告提供者 */
    @JvmField
    var adCustomProvider: EmptyMarker2? = null

    internal var currentIvCover: View? = null

    /** 当前滚动状态 */
    internal var currentScrollStatus: Int = 0

    internal var detailDrawAdPositions: List<Int>? = null

    /**
     * When null, onPause and pausePlay only pause the player without notifying the listener, and
     * startPlayIndex does nothing at all.
     */
    internal var dramaInfo: DramaInfo? = null

    /** 剧集广告实例 */
    internal var drawAdProvider: Marker5? = null

    internal var errorView: View? = null

    internal var flCover: FrameLayout? = null

    internal var immersiveModeCount: Int = 0
    internal var jowoVid: Int = 0

    internal var loadingView: Libuato? = null

    /**
     * Cancelled and cleared in onDestroy together with the TXVodPreloadManager task identified by
     * mPreloadTaskId.
     */
    internal var mPreloadJob: Job? = null

    internal var mPreloadTaskId: Int = 0
    /**
     * Cached inner RecyclerView of the pager; both references are dropped in onDestroyView so they
     * never outlive the fragment's view.
     */
    private var mRecyclerView: RecyclerView? = null
    private var mViewPager2: ViewPager2? = null
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    internal var shortPlayDetailPageListener: ImmersivePlayerListener? = null
    /**
     * Overwritten by startPlayIndexAndTimeSeconds before it delegates to startPlayIndex, and read
     * from the arguments in onViewCreated.
     */
    internal var startFromSeconds: Int = 0

    internal var viewPagerAdapter: SkeletonListAdapter? = null

    /**
     * 起始观看的Episode索引
     */
    private var startFromIndex = 1

    internal var ownCoverUrl: String = ""

    /**
     * Each record may own anchorView, ratioTracker and container views, which onDestroy removes
     * from their parents before clearing the list.
     */
    internal var dataList: MutableList<PlayRecord> = mutableListOf()

    /**
     * 当前选中的索引
     */
    internal var currentSelectIndex: Int = -1

    /**
     * 当前播放的索引
     */
    internal var currentIndex: Int = -1

    /**
     * The player view is inflated on the first read of playerView and then reused for every page
     * of this fragment instance.
     */
    private val playerViewLazy = lazy { createPlayerView() }

    /** 内部数据缓存 */
    internal var concurrentCache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /**
     * Reads SdkInitializer.readIntConfig() once per fragment instance, on the first access of
     * VOD_APP_ID.
     */
    private val vodAppIdLazy =
        lazy { requireVodAppId() }

    internal val playerView: Deartdgmen
        get() = playerViewLazy.value

    /**
     * 广告视图队列
     */
    internal val adViews = ArrayDeque<View>()

    /**
     * 已插入广告的位置
     */
    internal val detailDrawAdPositionsHasAdd: MutableList<Int> = mutableListOf()

    internal val VOD_APP_ID: Int
        get() = vodAppIdLazy.value

    /**
     * 创建 ViewBinding
     */
    override fun createViewBinding(inflater: LayoutInflater): PagerLayoutBinding2 {
        return PagerLayoutBinding2.inflate(inflater)
    }

    /**
     * 从 RecyclerView 中查找指定位置的视图
     * @param viewId 视图 ID
     * @param position 目标索引
     * @param <T> View 子类
     * @return 找到的视图，不存在返回 null
     */
    override fun <T : View> findViewAtPosition(viewId: Int, position: Int): T? {
        // Returns null when the RecyclerView is not found, when no ViewHolder is bound for that
        // adapter position (for example a page outside the offscreen window), or when the item has
        // no view with viewId.
        val viewHolder = findViewHolderInRecyclerView(position)
        return viewHolder?.itemView?.findViewById(viewId)
    }
    override fun <T : View> findViewAtPosition(viewId: Int): T? {
        // Uses the pager's current item; with no pager this passes -1, so the lookup yields null.
        return findViewAtPosition(viewId, getCurrentItem())
    }

    /**
     * 从父布局中移除视图
     */
    private fun removeViewFromParent(view: View) {
        // Views with no parent, or a parent that is not a ViewGroup, are left unchanged, so
        // detaching an already detached view is harmless.
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    override fun findCurrentVideoTextureView(): TextureView? {
        return findRenderTextureView()
    }

    override fun findInnerRecyclerView(): RecyclerView? {
        // Returns the cached RecyclerView if present, otherwise looks it up inside the pager via
        // AdWebBridge and caches the result; returns null once onDestroyView has cleared both
        // references.
        return mRecyclerView ?: findViewPager2()?.let { viewPager2 ->
            AdWebBridge.getRecyclerView(viewPager2)?.also { recyclerView ->
                mRecyclerView = recyclerView
            }
        }
    }

    /**
     * 查找渲染的视频 TextureView。
     */
    fun findRenderTextureView(): TextureView? {
        // The check runs before playerView is read because the first read inflates the view using
        // requireContext(), which throws when the fragment has no context.
        if (FragmentStateCheck.isUnattached(this)) return null
        return playerView.findRenderTextureView()
    }

    /**
     * 从 RecyclerView 中查找指定位置的 ViewHolder
     * @param position 目标索引
     * @return 对应的 ViewHolder，无则返回 null
     */
    override fun findViewHolderInRecyclerView(position: Int): RecyclerView.ViewHolder? {
        return findInnerRecyclerView()?.findViewHolderForAdapterPosition(position)
    }

    /**
     * 查找 ViewPager2 实例
     * @return 找到的 ViewPager2，不存在返回 null
     */
    override fun findViewPager2(): ViewPager2? {
        // Set only by initView and cleared by onDestroyView, so lookups that go through it return
        // null outside that window.
        return mViewPager2
    }

    /**
     * 获取当前选中的 item 位置
     * @return ViewPager2 当前索引，未初始化返回 -1
     */
    override fun getCurrentItem(): Int {
        return findViewPager2()?.currentItem ?: -1
    }

    /**
     * 判断当前视频是否已开始播放
     * @return true = 正在播放，false = 未播放或已结束
     */
    override fun hasPlayed(): Boolean {
        // False when getPlayer() returns null as well as when the player is not playing.
        return playerView.getPlayer()?.isPlaying == true
    }


    /**
     * 初始化视图组件
     * 缓存ViewPager2和RecyclerView引用
     */
    override fun initView() {

        // Must run before any find* method can succeed, since those read mViewPager2 and
        // mRecyclerView.
        val viewPager2 = binding.pager

        mViewPager2 = viewPager2
        mRecyclerView = AdWebBridge.getRecyclerView(viewPager2)
    }

    /**
     * 初始化创建ViewPager
     */
    internal fun initViewPager2() {

        // A list adapter diffed with ItemDiffCallback; pages change only through submitList.
        val adapter = SkeletonListAdapter(
            ItemDiffCallback()
        )

        viewPagerAdapter = adapter
        val viewPager2 = binding.pager

        viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager2.adapter = adapter
        // 缓存屏幕前后各3页视图
        viewPager2.offscreenPageLimit = 3
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // The same listener object is registered on the pager and kept in onPageChangeCallback.
        val onPageChangeListener = PageChangeListener3(this)
        val callback = onPageChangeListener
        viewPager2.registerOnPageChangeCallback(callback)
        onPageChangeCallback = onPageChangeListener
        // ViewPager2 calls the transformer for every attached page on each scroll frame, with a
        // position of 0 for the page that is fully centred.
        viewPager2.setPageTransformer { page, position -> handlePageScroll(this, page, position) }
        // Submits a copy, so later edits to dataList reach the pager only through another
        // submitList call.
        adapter.submitList(dataList.toList())
        // startFromIndex is a 1-based episode number: for 3, the pager jumps without animation to
        // indexOfEpisode(3) and currentIndex becomes 2; for 0 or less, both currentIndex and
        // currentSelectIndex become 0 and the pager stays on its first page.
        if(startFromIndex>0){
            val index = DramaPlayHelper.indexOfEpisode(this, startFromIndex)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // The pager position comes from DramaPlayHelper.indexOfEpisode rather than from the
            // episode number directly.
            viewPager2.setCurrentItem(index, false)
            currentIndex = startFromIndex -1
            DramaPlayHelper.onEpisodeSelected(this, currentIndex)
        }else{
            currentIndex = 0
            currentSelectIndex = 0
            DramaPlayHelper.onEpisodeSelected(this, currentIndex)
        }
        // Runs after currentIndex is assigned because it receives that value; loading follows
        // insertion.
        DrawAdHelper.insertDrawAd(this,currentIndex)
        DrawAdHelper.loadDrawAdIfNeeded(this)
    }

    /**
     * 生命周期：页面销毁
     * 1. 清理所有 PlayRecord 里的缓存视图
     * 2. 清空数据集合
     * 3. 停止预加载任务
     * 4. 销毁 PlayerView
     */
    override fun onDestroy() {
        // Cached page views are detached first so their parents release them, then the list is
        // emptied, preload work is stopped, and the player is destroyed last.
        super.onDestroy()
        dataList.forEach { it ->
            it.anchorView?.let(::removeViewFromParent)
            it.ratioTracker?.let(::removeViewFromParent)
            it.container?.let(::removeViewFromParent)
        }
        dataList.clear()
        mPreloadJob?.cancel()
        mPreloadJob = null
        // Stops the preload task whose id is stored in mPreloadTaskId, obtaining the manager with
        // AppContextProvider.getConfig().
        TXVodPreloadManager.getInstance(AppContextProvider.getConfig()).stopPreload(mPreloadTaskId)
        playerView.onDestroy()
    }

    /**
     * 生命周期：视图销毁
     * 清理ViewPager引用
     */
    override fun onDestroyView() {
        // The fragment instance can outlive its view, so the view-bound references are released
        // here while fragment state such as dataList is kept.
        super.onDestroyView()
        mViewPager2 = null
        mRecyclerView = null
    }

    /**
     * 生命周期：页面暂停
     * 暂停播放器，触发详情页回调
     */
    override fun onPause() {
        super.onPause()
        // The player is paused first; the listener is then told about dramaInfo with a fixed 1 as
        // its second argument, and is skipped when either dramaInfo or the listener is null.
        playerView.onPause()
        dramaInfo?.let {
            if (this.shortPlayDetailPageListener == null) return@let
            val shortPlayDetailPageListener = shortPlayDetailPageListener
            it.dramaNum
            shortPlayDetailPageListener!!.onEpisodeSelected(
                it, 1
            )

        }
    }

    /**
     * 生命周期：页面恢复
     * 恢复播放器
     */
    override fun onResume() {
        super.onResume()
        // 当前项为视频时恢复播放器
        DramaPlayHelper.getEpisodeAt(this, currentIndex)?.takeIf { it.source == CoverSource.VIDEO}?.let {
            playerView.onResume()
        }
    }

    /**
     * 视图创建完成
     * 1. 解析传入参数
     * 2. 启动加载协程
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fallbacks apply only when arguments is null; a Bundle without the key returns 0 from
        // getInt, so startFromIndex becomes 0 and initViewPager2 takes its first-page branch.
        startFromIndex = arguments?.getInt(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) ?: 1
        startFromSeconds = arguments?.getInt(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) ?: 0
        ownCoverUrl = arguments?.getString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) ?: ""
        // The loader runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed; it receives this fragment and the raw arguments.
        lifecycleScope.launch { DramaDetailLoader(this@Tracvei, arguments).load() }
    }

    /**
     * 公开方法：手动暂停
     * 安全校验 View 存活后再暂停
     */
    fun pausePlay() {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        // Does the same work as onPause, but only when the attachment check passes.
        playerView.onPause()
        dramaInfo?.let { info ->
            shortPlayDetailPageListener?.let { listener ->
                info.dramaNum
                listener.onEpisodeSelected(
                    info, 1
                )
            }
        }
    }

    /** The episode page at pager position [index] ([DramaPlayHelper.getEpisodeAt]). */
    fun getEpisodeAt(index: Int): PlayRecord? = DramaPlayHelper.getEpisodeAt(this, index)

    /**
     * 公开方法：预加载视频
     */
    fun preLoadVideo(preloadInfo: PreloadInfo?) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
    }

    /**
     * 公开方法：请求开始沉浸式模式
     * 安全校验 View 存活后执行
     */
    fun requestStartImmersiveMode() {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
    }

    /**
     * 公开方法：请求退出沉浸式模式
     * 1. 重置沉浸模式
     * 2. 触发退出回调
     */
    fun requestStopImmersiveMode() {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        // Immersive mode is reset before the listener hears about the exit.
        AppRuntimeUtils.resetImmersiveMode(this)
        shortPlayDetailPageListener?.onExitImmersiveMode()
    }

    /**
     * 公开方法：设置底部额外视图内容
     * 安全校验后执行
     */
    fun setBottomExtraViewContent(contentLayout: View?, data: Any?) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
    }

    /**
     * 公开方法：设置当前播放时间
     * 1. 校验 View 存活
     * 2. 重置沉浸模式
     * 3. 设置播放器时间
     * 4. 触发数据刷新
     */
    fun setCurrentPlayTimeSeconds(playTimeSeconds: Int) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        // Resets immersive mode, seeks the shared player, then lets the listener refresh its data,
        // in that order.
        AppRuntimeUtils.resetImmersiveMode(this)
        playerView.setCurrentPlayTimeSeconds(playTimeSeconds)
        shortPlayDetailPageListener?.onDataRefreshed()
    }

    /**
     * 公开方法：设置静音状态
     */
    fun setMuted(isMuted: Boolean) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
    }

    /**
     * 公开方法：设置播放分辨率
     */
    fun setResolution(resolution: Any?) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
    }

    /**
     * 公开方法：设置播放速度
     */
    fun setVideoSpeed(speed: Float) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
    }

    internal fun setViewPagerItem(position: Int,smoothScroll: Boolean){
        // Goes through binding rather than mViewPager2, so it needs a live view binding.
        binding.pager.setCurrentItem(position, smoothScroll)
    }

    /**
     * 公开方法：开始播放
     * 安全校验后恢复播放器
     */
    fun startPlay() {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        // Unlike onResume, this resumes the player whatever kind of page is current.
        playerView.onResume()
    }

    /**
     * 公开方法：开始播放指定索引
     * 1. 校验状态
     * 2. 判断是否需要解锁
     * 3. 执行播放逻辑
     */
    fun startPlayIndex(index: Int) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        // Does nothing when dramaInfo is null; when the listener's isPageSelected(index) is true,
        // playback waits for onUnlockRequested to run the supplied lambda, and otherwise,
        // including when there is no listener, it starts at once.
        dramaInfo?.let { info ->
            if (shortPlayDetailPageListener?.isPageSelected(index) == true) {
                shortPlayDetailPageListener?.onUnlockRequested(
                    info,index, { executePlayIndexLogic(index) }
                )
            } else {
                executePlayIndexLogic(index)
            }
        }
    }

    /**
     * 公开方法：开始播放指定索引 + 时间
     * 设置起始播放秒数，调用基础播放方法
     */
    fun startPlayIndexAndTimeSeconds(index: Int, timeSeconds: Int) {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        startFromSeconds = timeSeconds
        startPlayIndex(index)
    }

    /**
     * 公开方法：停止播放
     */
    fun stopPlay() {
        if (FragmentStateCheck.isUnattached(this)) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
    }

    /**
     * 执行播放指定索引的核心逻辑
     * 1. 更新 ViewPager 显示索引
     * 2. 触发选中索引回调
     */
    fun executePlayIndexLogic(index: Int) {
        // Maps the episode index to a pager position, jumps there without animation, and reports
        // that pager position as the selection; it has no attachment check and uses binding
        // directly.
        val targetPosition = DramaPlayHelper.indexOfEpisode(this, index)
        binding.pager.setCurrentItem(targetPosition, false)
        DramaPlayHelper.onEpisodeSelected(this, targetPosition)
    }

    companion object {

        /**
         * Static entry point used by the page transformer lambda to reach the private
         * applyPageScroll extension.
         */
        internal fun handlePageScroll(
            fragment: Tracvei,
            currentView: View, positionOffset: Float
        ) {
            fragment.applyPageScroll(currentView, positionOffset)
        }

        /**
         * Reads the config on every access; the instance-level vodAppIdLazy is what caches it.
         */
        private val vodAppIdInit: Int
            get() = SdkInitializer.readIntConfig()

        private fun Tracvei.applyPageScroll(currentView: View, positionOffset: Float) {
            // Matches only the page whose view id equals currentIndex, when that page is exactly
            // centred.
            if (currentView.id == currentIndex && positionOffset == 0f) {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            }
        }

        fun Tracvei.createPlayerView(): Deartdgmen {
            return this.buildPlayerView()
        }

        private fun Tracvei.buildPlayerView(): Deartdgmen {
            // Inflates R.layout.confrou with no parent and casts the root to Deartdgmen, so the
            // layout's root must be that type or a ClassCastException follows; requireContext()
            // throws if the fragment has no context.
            return View.inflate(
                requireContext(),
                R.layout.confrou, null
            ) as Deartdgmen
        }

        /**
         * Backs vodAppIdLazy, so each fragment reads the config value only once.
         */
        internal fun requireVodAppId(): Int = vodAppIdInit
    }

}
