/*
 * Immutable description of one subtitle track; language, label and mimeType may be null.
 */
package com.zaldavik.drama

data class HSubtitleTrackInfo(
    val trackId: String,
    val language: String?,
    val label: String?,
    val isForced: Boolean,
    val isExternal: Boolean,
    val mimeType: String?
)
