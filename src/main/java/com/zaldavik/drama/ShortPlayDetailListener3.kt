package com.zaldavik.drama

import android.view.View
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import java.lang.ref.WeakReference

/**
 * The SDK page listener of a recommended-drama card ([TellaToDetailFragment]): the card plays one free preview of
 * [shortPlay] with the SDK's own controls hidden, so no episode is blocked or needs an ad, no control views are
 * added and a failure is left to the SDK page. [fragment] is the card, held weakly.
 */
class ShortPlayDetailListener3(fragment: TellaToDetailFragment, @JvmField val shortPlay: ShortPlay) :
    PSSDK.ShortPlayDetailPageListener {

    @JvmField
    val fragment = WeakReference(fragment)

    override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean = false

    override fun showAdIfNeed(shortPlay: ShortPlay, index: Int, listener: PSSDK.ShortPlayBlockResultListener) {
        listener.onShortPlayUnlocked()
    }

    override fun onEnterImmersiveMode() {
    }

    override fun onExitImmersiveMode() {
    }

    override fun onItemSelected(position: Int, itemType: PSSDK.ShortPlayDetailPageListener.ItemType, index: Int) {
    }

    override fun onObtainPlayerControlViews(): List<View> = emptyList()

    override fun onOverScroll(direction: Int) {
    }

    override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo): Boolean = false

    override fun onProgressChange(shortPlay: ShortPlay, index: Int, currentPosition: Int, duration: Int) {
    }

    override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int, episodeData: EpisodeData) {
    }

    override fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo) {
    }

    override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
    }

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay, index: Int, state: Int) {
    }
}
