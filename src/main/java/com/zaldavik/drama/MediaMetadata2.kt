package com.zaldavik.drama

data class MediaMetadata2(
    val name: String,
    val url: String,
    val mimeType: String,
    val size: Long,
    val bitrate: Int,
    val codec: Int,
    val timestamp: Long,
    val author: String,
    val description: String,
    val genre: String,
    val summary: String
)
