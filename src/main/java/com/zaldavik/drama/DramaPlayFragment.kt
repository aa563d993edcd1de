/*
 * Fragment that plays one drama. onCreate reads the drama id and the start index from its
 * arguments and launches loadDrama. loadDrama looks the drama up on the IO dispatcher, stores its
 * title, episode, layout mode and cached DramaInfo on the fragment, and then puts a
 * DramaPlayerFragment2 into the container. The PlaybackControl methods read those fields or pass
 * pause and resume on to that child's player, and onDestroy removes the child.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

class DramaPlayFragment : BaseBindingFragment<InflaurallBinding>(), PlaybackControl {
    /**
     * Episode index handed to the player fragment, filled in by onCreate from the arguments.
     */
    private var startIndex: Int = -1
    var autoPlay: Boolean = false
    @JvmField var currentPosition: Int = 0
    /**
     * Set from the drama's currentEpisode and only written to the log here.
     */
    private var pageSize: Int = 1
    @JvmField
    var dramaInfo: DramaInfo? = null
    var dramaData: DramaSummary? = null
    var playerFragment: DramaPlayerFragment2? = null
    var playerController: DialogResultFunction? = null
    var videoPlayer: Deartdgmen? = null
    @JvmField var layoutMode: Int = 1

    companion object {
        suspend fun loadDrama(
            host: DramaPlayFragment,
            drama: String
        ) {
            // Only the repository lookup runs off the main thread. The rest resumes on the
            // caller's dispatcher, where it can touch views and fragments.
            val movie = withContext(Dispatchers.IO) {
                AppContextProvider.getRepository().findFirst(drama)
            }
            host.dramaData = movie
            // The title is set here only if the view already exists; otherwise initView reads it
            // from dramaData later.
            host.view?.let { host.binding.titleView.text = movie?.resolveTitle() }
            movie?.let { host.pageSize = it.currentEpisode }
            // A missing drama or lazyHash gives mode 1, which turns autoPlay off; any other mode,
            // such as 2, turns it on.
            val layoutMode = movie?.lazyHash ?: 1
            host.autoPlay = layoutMode != 1
            host.layoutMode = layoutMode
            val dramaInfo = movie?.getCachedDramaInfo()
            host.dramaInfo = dramaInfo
            // Without cached DramaInfo, no player is created and nothing is logged.
            if (dramaInfo != null) {
                // The child player is only added while the fragment is attached to an activity.
                if (host.activity != null) {
                    if (host.dramaData != null) {
                        val fragment: DramaPlayerFragment2 = DramaPlayerFragment2.newInstance(
                            dramaInfo,
                            host.startIndex,
                            layoutMode,
                            DramaPlayerController3(host, movie, dramaInfo)
                        )
                        // replace swaps out any player already in the container, so a repeated
                        // load leaves a single child.
                        val transaction = host.childFragmentManager.beginTransaction()
                        transaction.replace(R.id.chaouctiv, fragment, null)
                        transaction.commit()
                        host.playerFragment = fragment
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        host.playerFragment?.hashCode()
                    }
                }
                Log.d(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + host.startIndex +
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + host.pageSize +
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + layoutMode +
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + host.autoPlay
                )
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): InflaurallBinding {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val binding = InflaurallBinding.inflate(inflater)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return binding
    }

    override fun initView() {
        binding.titleView.apply {
            // dramaData may still be null if loadDrama has not finished; in that case loadDrama
            // sets the title itself once the view exists.
            text = dramaData?.resolveTitle()
            ViewUtils3.setThrottledClickListener(this) { DispatchFunction(this@DramaPlayFragment, 9)(it) }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val vid = arguments?.getString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) ?: ""
        // Null arguments give -1, while a Bundle without the key gives 0 from getInt.
        startIndex = arguments?.getInt(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) ?: -1
        // lifecycleScope cancels this load when the fragment is destroyed.
        lifecycleScope.launch {
            loadDrama(this@DramaPlayFragment, vid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val fragment = playerFragment
        if (fragment != null) {
            val fragmentManager = childFragmentManager
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            // By onDestroy the state may already be saved, and a plain commit would then throw.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        super.onViewCreated(view, bundle)
    }

    override fun pausePlay() {
        // Does nothing until loadDrama has created the player fragment.
        playerFragment?.player?.onPause()
    }

    override fun resumePlay(): Boolean {
        // Reports true even when there is no player yet.
        playerFragment?.player?.onResume()
        return true
    }

    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    override fun getCurrentPosition(): Int {
        return currentPosition
    }

    override fun getLayoutMode(): Int {
        return layoutMode
    }
}
