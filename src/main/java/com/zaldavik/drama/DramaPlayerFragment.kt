/*
 * Fragment that loads drama info for one source and hosts a player view that is created lazily
 * from the app config. onViewCreated reads the source type, start position and source name from
 * its arguments, then fetches DramaInfo off the main thread and stores it. The player's pause,
 * resume and destroy calls follow the fragment's own. onDestroy also detaches the views held in
 * pendingViews, cancels loadJob and stops the preload registered under preloadId.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.tencent.rtmp.downloader.TXVodPreloadManager
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub

/**
 * Short drama player fragment
 */
class DramaPlayerFragment : BaseViewBindingFragment<PagerLayoutBinding2>() {

    /**
     * removeFromParent does nothing when the view is null or its parent is not a ViewGroup.
     */
    companion object{
        /**
         * 将 view 从自己的 parent 中移除。
         */
        private fun removeFromParent(view: View?) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }

    }
    @JvmField internal var statsReporter: Truscub? = null
    @JvmField internal var playbackTracker: Libuato? = null
    
    @JvmField internal var dramaInfo: DramaInfo? = null
    /**
     * Starts at -1, below any valid list index.
     */
    @JvmField internal var currentPlayIndex = -1
    @JvmField internal var loadJob: Job? = null
    @JvmField internal var selectedIndex: Int = 0
    @JvmField internal var episodeIndex: Int = 0
    @JvmField internal var sourceType: Int = 1
    @JvmField internal var sourceName: String = ""

    @JvmField internal var controlsHelper: SkeletonListAdapter?=null

    /**
     * Passed to TXVodPreloadManager.stopPreload in onDestroy; it stays 0 until something assigns
     * it.
     */
    @JvmField internal var preloadId: Int = 0
    
    @JvmField internal var containerLayout: FrameLayout? = null
    
    @JvmField internal var startPosition:Int=0
    
    @JvmField internal var coverImage: AppCompatImageView? = null

    /**
     * Each record's anchorView, ratioTracker and container are detached from their parents in
     * onDestroy, and then the list is cleared.
     */
    @JvmField internal val pendingViews = ArrayList<PlayRecord>()

    @JvmField internal var preloadIndex = -1

    /**
     * Deartdgmen is built on first access of playerView, from the object that
     * AppContextProvider.getConfig() returns.
     */
    private val playerViewDelegate = lazy {
        Deartdgmen(AppContextProvider.getConfig())
    }

    @JvmField internal val preloadTasks: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    /**
     * SdkInitializer.readIntConfig runs only when lazyDefault.value is first read.
     */
    @JvmField internal val lazyDefault = lazy { SdkInitializer.readIntConfig() }

    /** The episode's play url, player sign and cover, as the JOWO answer (DramaPlayCallback2 kind 1) sets them. */
    @JvmField internal var videoUrl: String? = null
    @JvmField internal var videoName: String? = null
    @JvmField internal var videoDescription: String? = null


    @JvmField internal val taskQueue = ArrayDeque<Any>()

    init {
        ArrayList<Any>()
    }

    override fun createViewBinding(inflater: LayoutInflater): PagerLayoutBinding2 {
        return PagerLayoutBinding2.inflate(inflater)
    }
    /**
     * Reading playerView forces its creation, so onPause, onResume or onDestroy create the player
     * if nothing touched it earlier.
     */
    internal val playerView by playerViewDelegate
    override fun initView() {
    }

    /**
     * Teardown runs in this order: views first, then the load job, the preload task and finally
     * the player. loadJob is set to null after it is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingViews.forEach {
            removeFromParent(it.anchorView)
            removeFromParent(it.ratioTracker)
            removeFromParent(it.container)
        }
        pendingViews.clear()
        loadJob?.cancel()
        loadJob = null
        TXVodPreloadManager.getInstance(AppContextProvider.getConfig()).stopPreload(preloadId)
        playerView.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        playerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerView.onResume()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value falls back to a default only when arguments is null. With a Bundle present,
        // getInt returns 0 for an absent key, so the fallback of 1 applies only when there is no
        // Bundle at all.
        sourceType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), CipherKeys.key)) ?: 1
        startPosition = arguments?.getInt(StringDecoder.decode(byteArrayOf(), CipherKeys.key)) ?: 0
        sourceName= arguments?.getString(StringDecoder.decode(byteArrayOf(), CipherKeys.key)) ?: ""



        // The fetch runs on Dispatchers.IO and the result is assigned back on lifecycleScope's
        // main dispatcher. The coroutine is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            val result= withContext(Dispatchers.IO){
                DramaRepository.getDramaInfo(sourceType, startPosition)
            }

            // On failure dramaInfo becomes null and the exception is only printed; nothing else
            // here reacts to the result.
            dramaInfo = result.getOrNull()

            result.exceptionOrNull()?.let { e ->
                e.printStackTrace()
            }
        }
    }

}
