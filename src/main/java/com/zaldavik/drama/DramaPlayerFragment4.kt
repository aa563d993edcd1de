/*
 * Fragment that hosts a drama player inside a child fragment. onCreate reads a string argument,
 * empty when missing, and launches DramaFragmentLoader in the fragment's lifecycle scope.
 * onViewCreated starts LifecycleCollectBlock in the view's lifecycle scope. pausePlay and
 * resumePlay forward to the child playerFragment's player and do nothing when either is null, and
 * onDestroy removes that child fragment. sharedPlayer lives in the companion, so every instance
 * sees the same value.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

class DramaPlayerFragment4 : BaseBindingFragment<TellaToBinding>() {
    @JvmField
    var dramaInfo: DramaInfo? = null
    @JvmField
    var dramaIndex: Int = 0
    var playerFragment: DramaPlayerFragment2? = null
    @JvmField
    var playerMode: Int = 1
    @JvmField
    var autoPlay: Boolean = false
    var viewModel: DramaSummary? = null
    var player: Deartdgmen? = null
    @JvmField
    var started: Boolean = false
    /**
     * Becomes true in onSaveInstanceState; nothing in this class sets it back to false.
     */
    var stateSaved: Boolean = false

    companion object {
        @JvmField
        var sharedPlayer: Deartdgmen? = null
    }

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val binding = TellaToBinding.inflate(inflater)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        return binding
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argumentValue = arguments?.getString(StringDecoder.decode(byteArrayOf(), ByteKeys.key)) ?: ""
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        lifecycleScope.launch(block = DramaFragmentLoader(this, argumentValue))
    }

    override fun onDestroy() {
        super.onDestroy()
        playerFragment?.let { pf ->
            val fm = childFragmentManager
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            val transaction = fm.beginTransaction()
            transaction.remove(pf)
            // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws
            // after state has been saved, which by onDestroy may already have happened.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // The view lifecycle scope cancels this block when the view is destroyed, so a recreated
        // view starts a fresh collector instead of stacking a second one.
        owner.lifecycleScope.launch(block = LifecycleCollectBlock(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        super.onSaveInstanceState(outState)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        stateSaved = true
    }

    override fun pausePlay() {
        playerFragment?.player?.onPause()
    }

    override fun resumePlay(): Boolean {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        playerFragment?.player?.onResume()
        // Returns true even when there is no child fragment or player to resume.
        return true
    }
}
