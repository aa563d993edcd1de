/*
 * A pager page that plays one video. onCreate reads a URL from the arguments and runs
 * VideoLoadLambda in the fragment's lifecycle scope. onViewCreated attaches
 * PlaybackLifecycleObserver and runs StartedLifecycleCollector on the view lifecycle. pausePlay
 * and resumePlay forward to the child player fragment, and onDestroy unregisters the observer,
 * drops callbacks and removes that child.
 */
package com.zaldavik.drama

import androidx.fragment.app.FragmentActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

class TellaToFragment : BaseBindingFragment<TellaToBinding>() {

    @JvmField var playerListener: TellaToPlayerListener? = null
    @JvmField var playbackStateHolder: ShortPlay2? = null
    @JvmField var isPlaybackPrepared = false
    @JvmField var progressObserver: FragmentViewCallbacks? = null
    @JvmField var isDetached = false
    @JvmField var timerCallback: DramaSummary? = null
    @JvmField var playerView: Adminaximu? = null
    val player: ActivityActionFunction = ActivityActionFunction(this, 1)
    @JvmField var pendingStatus = 0
    @JvmField var playbackMode = 1
    /** The playing episode's progress, position and drama, as TellaToHelper's mode-4 player listener last heard them. */
    @JvmField var progress = 0
    @JvmField var position = 0
    @JvmField var summary: DramaSummary? = null

    /** The feed's listener of this page (InfinitePagerAdapter sets it, as on its other pages). */
    @JvmField var playerController: DialogResultFunction? = null

    /** The page's activity (TellaToPlayerListener's name for it). */
    val hostActivity: FragmentActivity?
        get() = activity

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        val errorConfig = BodyConverter(6)
    }

    override fun createViewBinding(inflater: LayoutInflater): TellaToBinding {
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        val binding = TellaToBinding.inflate(inflater)
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        return binding
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string through orEmpty, so VideoLoadLambda always
        // receives a non-null URL.
        val url = arguments?.getString(StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)).orEmpty()
        Logger2.setThreadLocalForAll(TAG)
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)

        // This uses the fragment's scope rather than the view's, so loading survives view
        // recreation and is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            (VideoLoadLambda(this@TellaToFragment, url, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering goes through childFragmentManager, the same manager the observer would
        // have been registered with.
        progressObserver?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        progressObserver = null
        playerListener?.unlockCallback = null
        timerCallback = null

        playerView?.let {
            val fragmentManager = childFragmentManager
            StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
            // commitAllowingStateLoss avoids the IllegalStateException that commit throws when
            // onDestroy runs after the state has been saved.
            fragmentManager.beginTransaction().apply {
                remove(it)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so a new one is attached each time the view
        // is recreated.
        viewLifecycleOwner.lifecycle.addObserver(
            PlaybackLifecycleObserver(this)
        )

        val owner = viewLifecycleOwner
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        // This collection is tied to the view lifecycle and ends when the view is destroyed, even
        // if the fragment stays alive.
        owner.lifecycleScope.launch {
            StartedLifecycleCollector(this@TellaToFragment)()
        }
    }

    override fun pausePlay() {
        // Does nothing while playerView has not been set.
        playerView?.pausePlay()
    }

    override fun resumePlay(): Boolean {
        Logger2.setThreadLocalForAll(TAG)
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        playerView?.startPlay()
        // Reports true even when playerView is null and nothing starts.
        return true
    }
}
