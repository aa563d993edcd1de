/*
 * Immutable holder of one media item's fields; @JvmField members appear to Java as public fields,
 * the rest through getters.
 */
package com.zaldavik.drama

data class MediaMetadata2(
    @JvmField val label: String,
    @JvmField val playUrl: String,
    @JvmField val mimeType: String,
    val size: Long,
    val bitrate: Int,
    @JvmField val codec: Int,
    @JvmField val payInfoJson: Long,
    val author: String,
    val description: String,
    val genre: String,
    @JvmField val subtitleUrl: String
)
