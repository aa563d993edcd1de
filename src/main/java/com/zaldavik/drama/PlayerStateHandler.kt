/*
 * Applies one playback snapshot to a video player view and forwards events to the holder's
 * visibility checker. update runs in order: report play-state transitions, hide the cover on the
 * first looping snapshot, set loading, overlay and skip visibility per status, handle errors with
 * timed retries, then report tracks, subtitles, progress and aspect ratio. Holder fields such as
 * playState, isPaused, isPlayingAd and startPosition carry change-detection or once-only flags
 * between calls. A URL refetch on error returns early and skips all later steps.
 */
package com.zaldavik.drama

import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerStateHandler(
    private val holder: VideoPlayerView
) {
    suspend fun update(config: PlaybackConfig) {
        val currentItem = holder.currentItem
        val checker = holder.visibilityChecker
        val playState = config.kind
        // Reports only on transitions; while currentItem is null the new kind is not stored, so it
        // is reported once an item appears.
        if (playState != holder.playState && currentItem != null) {
            holder.playState = playState

            when (playState) {
                // PLAYING is sent as 1, PAUSED and ENDED as 2; other statuses are stored without a
                // report.
                PlaybackStatus.PLAYING -> checker.onVideoPlayStateChanged(
                    currentItem.config,
                    currentItem.data.index,
                    1
                )

                PlaybackStatus.PAUSED, PlaybackStatus.ENDED -> checker.onVideoPlayStateChanged(
                    currentItem.config,
                    currentItem.data.index,
                    2
                )

                else -> Unit
            }
        }

        val cover = holder.coverImage
        // isPaused is only ever set to true here, so once set, later looping snapshots do not call
        // onShortPlayPlayed again.
        if (config.looping && !holder.isPaused && currentItem != null) {
            holder.isPaused = true
            cover.visibility = View.GONE
            holder.hideLoading()
            checker.onShortPlayPlayed(
                currentItem.config,
                currentItem.data.index,
                currentItem.data
            )
        }

        val container = holder.adContainer
        val skip = holder.skipButton

        when (config.kind) {
            PlaybackStatus.BUFFERING -> {
                holder.showLoading()
                container.visibility = View.GONE
            }

            PlaybackStatus.PLAYING -> {
                holder.hideLoading()
                container.visibility = View.GONE
                cover.visibility = View.GONE
                skip?.visibility = View.GONE
                // Reaching PLAYING cancels any pending retry and zeroes retryCount, so the next
                // error restarts backoff at one second.
                holder.playbackController?.let { controller ->
                    controller.job?.cancel()
                    controller.job = null
                    controller.retryCount = 0
                }
            }

            PlaybackStatus.PAUSED -> {
                holder.hideLoading()
                skip?.bringToFront()
                skip?.visibility = View.VISIBLE
            }

            PlaybackStatus.ENDED -> {
                holder.hideLoading()
                skip?.bringToFront()
                skip?.visibility = View.VISIBLE
                currentItem?.let {
                    val episodeCount = it.config.total
                    val index = it.data.index
                    checker.onVideoPlayCompleted(it.config, index)
                    // Over-scroll is requested unless index equals a known total: total 10 with
                    // index 10 skips it, while index 9 or total 0 requests it.
                    if (!(episodeCount > 0 && index == episodeCount)) {
                        checker.onOverScroll(2)
                    }
                }
            }

            PlaybackStatus.ERROR -> {
                holder.hideLoading()
                config.source?.let { error ->
                    val errorCode = error.code
                    // Errors -1004 and -1001 on an item neither cached nor loaded get one play-URL
                    // request; cached is set first so a repeat of the error falls through to the
                    // retry path.
                    if ((errorCode == -1004 || errorCode == -1001)
                        && currentItem != null && !currentItem.cached && !currentItem.loaded
                    ) {
                        currentItem.cached = true
                        checker.requestPlayUrl(currentItem)
                        // This return leaves update itself, skipping track, subtitle, progress and
                        // aspect-ratio handling for this snapshot.
                        return
                    } else {
                        val controller = holder.playbackController
                        if (controller != null) {
                            // attempt is the count before incrementing, giving delays of 1000,
                            // 2000 and 4000 ms; the fourth consecutive error makes retryCount 4
                            // and takes the failure branch.
                            val attempt = controller.retryCount
                            controller.retryCount++
                            val scope = controller.scope
                            if (controller.retryCount <= 3) {
                                val retryDelay = (1000L * 2.0.pow(attempt)).toLong().coerceAtMost(8000L)
                                // Message strings are decoded but not logged
                                StringDecoder.xorDecode(byteArrayOf(), PlayerKeys.key)
                                StringDecoder.xorDecode(byteArrayOf(), PlayerKeys.key)
                                StringDecoder.xorDecode(byteArrayOf(), PlayerKeys.key)
                                StringDecoder.xorDecode(byteArrayOf(), PlayerKeys.key)
                                error.toString()
                                // Cancelling first keeps at most one retry pending per controller.
                                controller.job?.cancel()
                                controller.job = scope.launch {
                                    delay(retryDelay)
                                    controller.onRetry?.invoke()
                                }
                                // A retry is scheduled, so the failure is not reported yet
                                return@let
                            } else {
                                StringDecoder.xorDecode(byteArrayOf(), PlayerKeys.key)
                                StringDecoder.xorDecode(byteArrayOf(), PlayerKeys.key)
                                StringDecoder.xorDecode(byteArrayOf(), PlayerKeys.key)
                                error.toString()
                                // retryCount stays above 3, so every later error lands here until
                                // a PLAYING snapshot resets it.
                                controller.onFailure.invoke(error)
                            }
                        }

                        holder.hideLoading()
                        holder.adContainer.visibility = View.VISIBLE
                        checker.onPlayFailed(error)
                    }
                }
            }

            else -> holder.hideLoading()
        }

        val duration = config.duration
        // isPlayingAd is set only when tracks are non-empty, so track info is reported once, and
        // only after a positive duration arrives.
        if (currentItem != null && !holder.isPlayingAd && duration > 0L) {
            val tracks = config.tracks
            if (tracks.isNotEmpty()) {
                holder.isPlayingAd = true
                val mode = config.mode ?: Resolution2.Auto
                val attrs = VideoPlayInfo(tracks, mode)
                checker.onVideoInfoFetched(currentItem.config, currentItem.data.index, attrs)
            }
        }

        if (currentItem != null) {
            val subtitles = config.subtitles
            if (subtitles.isNotEmpty()) {
                // The list's hash, kept in startPosition, detects changes: an equal list is not
                // re-reported and an empty list is ignored.
                val hash = subtitles.hashCode()
                if (hash != holder.startPosition) {
                    holder.startPosition = hash
                    checker.onSubtitleTracksChanged(subtitles)
                }
            }
        }

        if (currentItem != null) {
            val position = config.startPosition
            if (position > 0L) {
                // Milliseconds are truncated to whole seconds, e.g. 65999 becomes 65; duration can
                // be 0 here, giving a total of 0.
                val pos = (position / 1000).toInt()
                val dur = (duration / 1000).toInt()
                holder.adSession?.onProgressChanged(pos, dur)
                checker.onProgressChange(currentItem.config, currentItem.data.index, pos, dur)
            }
        }

        val width = config.width
        if (width > 0) {
            val height = config.height
            if (height > 0) {
                val layout = holder.aspectRatioLayout
                // Both sides must be positive, which rules out dividing by zero; 1080 by 1920
                // gives 0.5625.
                layout.setAspectRatio(width.toFloat() / height.toFloat())
                layout.setResizeMode(
                    when (holder.config.errorResId) {
                        0 -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                        1 -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        2 -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                        else -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                )
            }
        }
    }
}
