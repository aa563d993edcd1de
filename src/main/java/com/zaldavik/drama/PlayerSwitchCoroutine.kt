/*
 * Switches playback for a drama according to its source type. One type builds a PSSDK detail-page
 * player from the cached short play and publishes it as detailHolder. Another builds a controller
 * around an ExoPlayer-backed Deartdgmen and publishes it as preloadSession. Both branches then
 * release the previous fragment and tracker, and the media notification starts whatever the type.
 */
package com.zaldavik.drama

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bytedance.sdk.shortplay.api.PSSDK
import java.util.HashMap
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

internal suspend fun playerSwitch(m: DramaSummary, i: ItemCallback2, l: HashMap<String, Any?>) {
    val byteArray = byteArrayOf()
    val key = ByteKeys.key
    val sourceType = m.sourceType
    // A sourceType matching neither decoded value skips straight to the notification.
    if (sourceType == decodeString(byteArray, key)) {
        val currentEpisode = m.currentEpisode
        val streamState = StreamState(m, currentEpisode)
        decodeString(byteArrayOf(), key)
        val cachedShortPlay = m.getCachedShortPlay()
        // Without a cached short play no player is built, yet the state is still published.
        if (cachedShortPlay != null) {
            streamState.state = currentEpisode
            // Hides the title bar, bottom view and progress bar, starts at the current episode,
            // uses a transparent play icon and routes video clicks to ConfigCallback(23).
            val detailPageConfigBuilder = PSSDK.DetailPageConfig.Builder()
            detailPageConfigBuilder.hideLeftTopCloseAndTitle(true, null)
            detailPageConfigBuilder.displayBottomExtraView(false)
            detailPageConfigBuilder.displayProgressBar(false)
            detailPageConfigBuilder.startPlayIndex(currentEpisode)
            detailPageConfigBuilder.setVideoDisplayMode(2)
            detailPageConfigBuilder.displayTextVisibility(2, false)
            detailPageConfigBuilder.displayTextVisibility(3, false)
            detailPageConfigBuilder.setCoverImageScaleType(ImageView.ScaleType.CENTER_CROP)
            detailPageConfigBuilder.playSingleItem(false)
            detailPageConfigBuilder.startPlayIconImage(ColorDrawable(Color.TRANSPARENT))
            detailPageConfigBuilder.setVideoClickInterceptor(ConfigCallback(23))
            val build = detailPageConfigBuilder.build()
            decodeString(byteArrayOf(), key)
            streamState.source = PlayerFactory.createPlayer(cachedShortPlay, build, streamState.listener)
        }
        decodeString(byteArrayOf(), key)
        detailHolder = streamState
        releaseFragment()
        val fragment = shortPlayFragment
        if (fragment != null) {
            fragment.onDestroy()
        }
        shortPlayFragment = null
        val tracker = statsTracker
        if (tracker != null) {
            tracker.onDestroy()
        }
        statsTracker = null
        releasePreload()
    } else if (sourceType == decodeString(byteArrayOf(), key)) {
        // Wires progress and status listeners as IntPairAction kinds 0 and 1 before loading the
        // current episode.
        val controller = DramaPlayerController(m)
        val cachedDramaInfo = controller.host.getCachedDramaInfo()
        controller.drama = cachedDramaInfo
        controller.currentEpisode = controller.host.currentEpisode
        val coiatio = AppContextProvider.getConfig()
        val deartdgmen = Deartdgmen(coiatio)
        deartdgmen.initExoPlayer(AppContextProvider.getConfig())
        controller.player = deartdgmen
        val progressListener = IntPairAction(controller, 0)
        deartdgmen.setOnProgressChanged(progressListener)
        controller.player?.setStatusListener(IntPairAction(controller, 1))
        controller.loadEpisode(controller.currentEpisode)
        decodeString(byteArrayOf(), key)
        preloadSession = controller
        // This branch also releases the detail fragment, which the first branch does not.
        releaseDetailFragment()
        releaseFragment()
        val fragment = shortPlayFragment
        if (fragment != null) {
            fragment.onDestroy()
        }
        shortPlayFragment = null
        val tracker = statsTracker
        if (tracker != null) {
            // Unlike the first branch, this one stops the tracker's playback instead of destroying
            // it.
            tracker.stopPlay()
        }
        statsTracker = null
    }
    PlaybackNotifier.startMediaNotification(i, m, l, false)
}
