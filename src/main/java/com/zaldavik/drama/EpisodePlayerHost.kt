package com.zaldavik.drama

import android.view.View

/**
 * What the Media3 episode pager (Adminaximu) offers its pages and its screen: the page listener's
 * callbacks it passes on, and the play, seek, subtitle and ad controls of its current episode.
 */
interface EpisodePlayerHost {
    fun onControlStatusChanged()

    fun onVideoInfoFetched(shortPlay: ShortPlay2, episodeIndex: Int, videoPlayInfo: VideoPlayInfo)

    fun onPlayFailed(errorInfo: PlayError): Boolean

    fun isNeedBlock(shortPlay: ShortPlay2, episodeIndex: Int): Boolean

    fun showAdIfNeed(shortPlay: ShortPlay2, episodeIndex: Int, resultListener: UnlockCallback)

    fun showAdIfNeed(data: ExpirableResource, listener: UnlockCallback)

    fun onVideoPlayStateChanged(shortPlay: ShortPlay2, episodeIndex: Int, playbackState: Int)

    fun onVideoPlayCompleted(shortPlay: ShortPlay2, episodeIndex: Int)

    fun onProgressChange(shortPlay: ShortPlay2, episodeIndex: Int, currentSeconds: Int, durationSeconds: Int)

    fun onShortPlayPlayed(shortPlay: ShortPlay2, episodeIndex: Int, episodeData: ShortPlayInfo)

    fun onSubtitleTracksChanged(tracks: List<HSubtitleTrackInfo>)

    fun onOverScroll(direction: Int)

    fun onItemSelected(position: Int, itemType: PlayerItem, episodeIndex: Int)

    fun onObtainPlayerControlViews(): List<View>

    fun onEnterImmersiveMode()

    fun onExitImmersiveMode()

    fun isPageVisible(): Boolean

    fun requestPlayUrl(data: ExpirableResource)

    fun getVideoStartTimeSeconds(data: ExpirableResource): Int

    fun setCurrentPlayTimeSeconds(seconds: Int)

    fun playPrevious()

    fun playNext()

    fun pullAdItems()

    fun requestRefreshDrawAdItem(position: Int)

    fun requestStartImmersiveMode()

    fun requestExitImmersiveMode()

    fun isMute(): Boolean

    fun startPlayIndex(index: Int)

    fun startPlayIndexAndTimeSeconds(index: Int, timeSeconds: Int)

    fun stopPlay()

    fun setMuted(muted: Boolean)

    fun preLoadVideo(listener: PreloadListener)

    fun setResolution(resolution: Resolution2)

    fun setVideoSpeed(speed: Float)

    fun selectSubtitleTrack(trackId: String?)

    fun getAvailableSubtitleTracks(): List<HSubtitleTrackInfo>

    fun addExternalSubtitle(config: SubtitleConfig)

    fun setSubtitleEnabled(enabled: Boolean)

    fun setBottomExtraViewContent(view: View, type: BaseViewHolder)

    fun getFragment(): DetailFragment
}
