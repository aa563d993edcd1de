package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import media.player.core.video.fragment.DramaPlayerFragment

class TellaToFragment : BaseBindingFragment<TellaToBinding>() {

    var unregisterPlaybackListener: TellaToPlayerListener? = null
    var lifecycleTracker: ShortPlay2? = null
    var isPaused = false
    var retryController: FragmentViewCallbacks? = null
    var isDetached = false
    var sliderController: DramaSummary? = null
    var playerFragment: DramaPlayerFragment? = null
    val player: ActivityActionFunction = ActivityActionFunction(this, 1)
    var pendingState = 0
    var style = 1

    companion object {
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
        val url = arguments?.getString(StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)).orEmpty()
        PageTracker.track(TAG)
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)

        lifecycleScope.launch {
            TellaToLoader.load(this@TellaToFragment, url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        retryController?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        retryController = null
        sliderController?.listener = null
        sliderController = null

        playerFragment?.let {
            val fragmentManager = childFragmentManager
            StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
            fragmentManager.beginTransaction().apply {
                remove(it)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(
            ViewLifecycleObserver(this)
        )

        val owner = viewLifecycleOwner
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        owner.lifecycleScope.launch {
            TellaToLoader.observe(this@TellaToFragment)
        }
    }

    override fun pausePlay() {
        playerFragment?.pausePlay()
    }

    override fun resumePlay(): Boolean {
        PageTracker.track(TAG)
        StringDecoder.decode(byteArrayOf(), TellaToFragmentKey.key)
        playerFragment?.startPlay()
        return true
    }
}
