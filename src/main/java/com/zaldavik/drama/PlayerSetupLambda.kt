/*
 * Loads an episode for a drama id off the main thread and stores it on the fragment. If a cached
 * short play exists and the fragment is still attached to an activity, it sets up the title click
 * handler and play mode. It then builds a PSSDK detail page configuration and places the resulting
 * player fragment into the fragment's container.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerSetupLambda(private val fragment: ShortPlayFragment3, private val dramaId: String) {
    suspend fun run() {
        val yd = fragment
        // Only RemoteCallJob runs on IO; the assignment and everything after it continue on the
        // caller's dispatcher once withContext returns.
        yd.episode = withContext(Dispatchers.IO) { RemoteCallJob(dramaId).run() }
        val play = yd.episode?.getCachedShortPlay()
        if (play != null && yd.activity != null) {
            val titleView = yd.binding.titleView
            titleView.text = yd.episode?.resolveTitle()
            ViewUtils3.setThrottledClickListener(titleView) { yd.onPlayerClick() }
            // A null source code falls back to 1. Any other value, e.g. 3, marks the fragment as
            // playing, and 3 becomes both the play mode and the start index.
            val startIndex = yd.episode?.getSourceCode() ?: 1
            if (startIndex != 1) yd.playing = true
            yd.playMode = startIndex
            val config = PSSDK.DetailPageConfig.Builder().hideLeftTopCloseAndTitle(true, null).displayBottomExtraView(false).displayProgressBar(false).startPlayIndex(startIndex).setVideoDisplayMode(2).displayTextVisibility(2, false).displayTextVisibility(3, false).playSingleItem(true).setVideoClickInterceptor { yd.onPlayerClick() }.build()
            // Debug log; only the argument evaluation is left in release builds.
            StringDecoder.decode(byteArrayOf(), PlayerKeyBytes.KEY)
            val playerFragment = PlayerFactory.create(play, config, ShortPlayDetailListener2(yd, yd.episode, play))
            yd.detailFragment = playerFragment
            // The transaction only happens when the factory returned a fragment, but the lifecycle
            // callbacks below are registered either way.
            if (playerFragment != null) {
                val transaction = yd.childFragmentManager.beginTransaction()
                transaction.replace(R.id.chaouctiv, playerFragment, null)
                transaction.commit()
            }
            // With recursive false, the callbacks fire only for fragments directly managed by this
            // child manager.
            yd.childFragmentManager.registerFragmentLifecycleCallbacks(FragmentRecyclerCallbacks(yd), false)
        }
    }
}
