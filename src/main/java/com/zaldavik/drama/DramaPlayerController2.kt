/*
 * Wraps an ExoPlayer so that command objects become player calls, and mirrors the results into a
 * StateFlow of PlaybackConfig. handleCommand picks its action from the command type: load a
 * source, add a subtitle entry, play, pause, seek, or change speed, mute, maximum video size or
 * the text track. A listener registered from init calls syncPlaybackProgress whenever the playing
 * state changes. That method starts or stops a coroutine that republishes the player position
 * every 500 ms. currentSource and playlist persist between commands, so a later subtitle or play
 * command can rebuild the media item from the last loaded source.
 */
package com.zaldavik.drama

import android.util.Log
import android.view.Surface
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The supplied dispatcher runs both the listener registration and the progress loop.
 */
class DramaPlayerController2(
    val player: ExoPlayer,
    dispatcher: MainCoroutineDispatcher
) {
    /**
     * Set only by PayloadWrapper. While it is null, ActionWrapper2 just records the subtitle, and
     * DefaultWebState returns early if the player has no item.
     */
    private var currentSource: ExpirableResource? = null

    /**
     * Every update goes through copy, so fields a command does not touch keep their previous
     * values.
     */
    internal val mutableState = MutableStateFlow(
        PlaybackConfig(
            kind = PlaybackStatus.IDLE,
            autoPlay = false,
            muted = false,
            startPosition = 0L,
            duration = 0L,
            source = null,
            title = null,
            subtitles = emptyList(),
            tracks = emptyList(),
            mode = null,
            volume = 1.0f,
            looping = false,
            width =  0,
            height = 0
        )
    )
    val state: StateFlow<PlaybackConfig> = mutableState.asStateFlow()

    /**
     * Each ActionWrapper2 appends to this list and nothing here removes entries. Every media item
     * built in this class receives the whole list.
     */
    private var playlist: List<SubtitleConfig> = emptyList()
    internal var surface: Surface? = null

    internal val scope: CoroutineScope
    internal var progressJob: Job? = null

    init {
        // Failures in coroutines on this scope are logged rather than propagated. SupervisorJob
        // keeps one failed child from cancelling the others.
        val errorHandler = CoroutineExceptionHandler { _, error ->
            Log.e(
                xorDecode(byteArrayOf(), ByteKeyHolder4.key),
                xorDecode(byteArrayOf(), ByteKeyHolder4.key),
                error
            )
        }
        scope = CoroutineScope(dispatcher + SupervisorJob() + errorHandler)
        // Because the listener is added inside a launched coroutine, registration happens on the
        // dispatcher after construction, not during it.
        scope.launch {
            // Keep the progress tracking in step with the player's playing state.
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    syncPlaybackProgress()
                }

                override fun onEvents(player: Player, events: Player.Events) {
                    // Each event batch gets a fresh SwitchingFunction2 that is given this
                    // controller.
                    SwitchingFunction2(this@DramaPlayerController2, 22).invoke(player, events)
                }
            })
        }
    }

    /**
     * Safe to call repeatedly. When the player is not playing, it cancels the loop and publishes
     * the final position once. When playing, it launches a loop only if none is active, so
     * repeated callbacks never start duplicates. The position is stored in startPosition, clamped
     * so it never goes below zero.
     */
    fun syncPlaybackProgress() {
        if (!player.isPlaying) {
            progressJob?.cancel()
            progressJob = null
            mutableState.value = mutableState.value.copy(
                startPosition = player.currentPosition.coerceAtLeast(0L)
            )
        } else if (progressJob?.isActive != true) {
            progressJob = scope.launch {
                while (isActive) {
                    mutableState.value = mutableState.value.copy(
                        startPosition = player.currentPosition.coerceAtLeast(0L)
                    )
                    // Cancellation takes effect at this suspension point, which ends the loop.
                    delay(500L)
                }
            }
        }
    }

    fun handleCommand(command: BaseAction) {
        when (command) {
            is ActionWrapper2 -> {
                // The subtitle is recorded even when no source is loaded yet, so a later
                // PayloadWrapper will include it.
                playlist = playlist + command.action
                currentSource?.let { source ->
                    val position = player.currentPosition
                    val wasPlaying = player.isPlaying
                    val mediaItem = MediaItems.buildMediaItem(source, playlist)
                    // A null build leaves the current item playing untouched.
                    if (mediaItem != null) {
                        player.setMediaItem(mediaItem)
                        player.prepare()
                        player.seekTo(position)
                        player.playWhenReady = wasPlaying
                    }
                }
            }

            is PayloadWrapper -> {
                val source = command.payload
                currentSource = source
                // Stopping and clearing first means no earlier media survives, even if the new
                // build fails.
                player.stop()
                player.clearMediaItems()
                val mediaItem = MediaItems.buildMediaItem(source, playlist)
                if (mediaItem != null) {
                    player.setMediaItem(mediaItem)
                    player.prepare()
                    // State returns to idle with autoPlay false and the quality list from this
                    // source. Playback does not start until a DefaultWebState arrives.
                    val tracks = MediaItems.sortedQualities(source)
                    mutableState.value = mutableState.value.copy(
                            kind = PlaybackStatus.IDLE,
                            autoPlay = false,
                            startPosition = 0L,
                            duration = 0L,
                            source = null,
                            tracks = tracks
                        )
                } else {
                    // Error code -1004, with the source's data.index appended to the message. The
                    // player was already cleared, so nothing stays loaded.
                    mutableState.value = mutableState.value.copy(
                        kind = PlaybackStatus.ERROR,
                        autoPlay = false,
                        source = PlayError(
                            code = -1004,
                            message = xorDecode(byteArrayOf(), ByteKeyHolder4.key) +
                                    source.data.index
                        )
                    )
                }
            }

            is DefaultWebState -> {
                // A rebuild happens only when the player holds no item, for example after a failed
                // PayloadWrapper build. Otherwise this only resumes the item already loaded.
                if (player.mediaItemCount == 0) {
                    val source = currentSource ?: return
                    val mediaItem = MediaItems.buildMediaItem(source, playlist)
                    if (mediaItem != null) {
                        player.setMediaItem(mediaItem)
                        player.prepare()
                        val tracks = MediaItems.sortedQualities(source)
                        mutableState.value = mutableState.value.copy(
                            source = null,
                            tracks = tracks
                        )
                    } else {
                        mutableState.value = mutableState.value.copy(
                            kind = PlaybackStatus.ERROR,
                            source = PlayError(
                                code = -1001,
                                message = xorDecode(
                                    byteArrayOf(),
                                    ByteKeyHolder4.key
                                )
                            )
                        )
                        // Returning here keeps playWhenReady from being set when no item could be
                        // built.
                        return
                    }
                }
                player.playWhenReady = true
            }
            is PauseCommand -> player.pause()
            is ProgressEvent -> player.seekTo(command.position)
            is SetSpeedCommand -> {
                player.playbackParameters = PlaybackParameters(command.speed)
                mutableState.value = mutableState.value.copy(volume = command.speed)
            }
            is BooleanValue -> {
                // Unmuting always restores volume 1.0, not any earlier level.
                player.volume = if (command.value) 0.0f else 1.0f
                mutableState.value = mutableState.value.copy(muted = command.value)
            }
            is SetQualityCommand -> {
                val resolution = command.quality
                // Auto lifts the cap with Int.MAX_VALUE. Any other value limits the selectable
                // video to that width and height.
                if (resolution == Resolution2.Auto) {
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
                        .build()
                } else {
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .setMaxVideoSize(resolution.width, resolution.height)
                        .build()
                }
                mutableState.value = mutableState.value.copy(mode = resolution)
            }
            is TextValue -> {
                val istring = command.value
                // A null value turns all text tracks off and clears the title.
                if (istring == null) {
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                        .build()
                    mutableState.value = mutableState.value.copy(title = null)
                } else {
                    // Text is re-enabled first. Then each current text track is named
                    // type_index_id and compared with the value. For example, text type 3, track 1
                    // with id "en" gives "3_1_en".
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .build()
                    val groups = player.currentTracks.groups
                    for (group in groups) {
                        if (group.mediaTrackGroup.type == C.TRACK_TYPE_TEXT) {
                            for (i in 0 until group.length) {
                                val format = group.getTrackFormat(i)
                                val trackGroup = group.mediaTrackGroup
                                val name = trackGroup.type.toString() + "_" + i + "_" + (format.id ?: "")
                                if (name == istring) {
                                    // On a match, an override selects that single track and the
                                    // loop stops. If nothing matches, text stays enabled and the
                                    // title keeps its old value.
                                    player.trackSelectionParameters = player.trackSelectionParameters
                                        .buildUpon()
                                        .addOverride(TrackSelectionOverride(trackGroup, listOf(i)))
                                        .build()
                                    mutableState.value = mutableState.value.copy(title = istring)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
