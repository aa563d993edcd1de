/*
 * Path helpers that share one decoded rootPath, set once when the object initializes. The helpers
 * are a cleanup policy derived from settings, a request matcher, okio path conversion,
 * concatenation and trailing-slash normalization.
 */
package com.zaldavik.drama

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object PathUtils {

    val rootPath = StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)

    init {
        StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)
        StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)
    }

    @JvmStatic
    @get:JvmName("readCleanupPolicy")
    val cleanupPolicy: Pair<Boolean, Int> get() {
        val enabled = (AppContextProvider.settings.resetDandD == 1)
        val keepHours = (AppContextProvider.settings.originalDd).let { if (it <= 0) 30 else it }
        return enabled to keepHours
    }

    // Вспомогательные функции

    @JvmStatic
    fun matchesEntry(request: Request, tag: String): Boolean {
        // Fails fast in this order: kind, then label prefix, then path under rootPath.
        val k = request.kind
        if (k != StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)) return false
        val target = request.target
        if (!target.label.startsWith(tag)) return false
        if (!target.path().startsWith(rootPath)) return false
        return true
    }

    /** [file] as the path type of the image cache's file system. */
    @JvmStatic
    fun toPath(file: File): Path = file.toOkioPath()

    /** The name of a log archive: the entry name followed by the source name. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    fun ensureTrailingSlash(path: String): String {
        return if (path.endsWith(StringCodec.xorDecode(byteArrayOf(64), DecodeKeys.key))) path else "$path/"
    }
}
