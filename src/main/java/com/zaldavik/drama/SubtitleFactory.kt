package com.zaldavik.drama

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import java.util.Locale

/** Makes the subtitle tracks of a Media3 item from their URLs; the format is told by the file's extension. */
object SubtitleFactory {
    /** The track at [url], or null when there is no URL. */
    @JvmStatic
    fun create(url: String?, language: String?, label: String?): SubtitleConfig? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url)
        val path = (uri.lastPathSegment ?: url).lowercase(Locale.ROOT)
        val mimeType = when {
            path.endsWith(".vtt") -> MimeTypes.TEXT_VTT
            path.endsWith(".srt") -> MimeTypes.APPLICATION_SUBRIP
            path.endsWith(".ass") || path.endsWith(".ssa") -> MimeTypes.TEXT_SSA
            path.endsWith(".ttml") || path.endsWith(".xml") || path.endsWith(".dfxp") -> MimeTypes.APPLICATION_TTML
            else -> null
        }
        return SubtitleConfig(uri, mimeType, language, label)
    }

    @JvmStatic
    fun toEntry(config: SubtitleConfig): MediaItem.SubtitleConfiguration =
        MediaItem.SubtitleConfiguration.Builder(config.uri)
            .setMimeType(config.mimeType)
            .setLanguage(config.language)
            .setLabel(config.label)
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
}
