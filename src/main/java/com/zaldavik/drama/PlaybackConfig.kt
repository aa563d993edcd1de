/*
 * Immutable snapshot of player settings: status, autoplay, mute, timing, the chosen and available
 * Resolution2 entries, subtitle tracks, volume, looping and dimensions.
 */
package com.zaldavik.drama

data class PlaybackConfig(
    val kind: PlaybackStatus,
    val autoPlay: Boolean,
    val muted: Boolean,
    val startPosition: Long,
    val duration: Long,
    val source: PlayError?,
    val mode: Resolution2?,
    val tracks: List<Resolution2>,
    val subtitles: List<HSubtitleTrackInfo>,
    val title: String?,
    val volume: Float,
    val looping: Boolean,
    val width: Int,
    val height: Int
)
