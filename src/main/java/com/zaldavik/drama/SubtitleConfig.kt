package com.zaldavik.drama

import android.net.Uri

/** An external subtitle track of an episode: where it is, its format, language and label. */
class SubtitleConfig(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val language: String?,
    @JvmField val label: String?
)
