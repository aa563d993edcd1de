package com.zaldavik.drama

import java.io.File
import java.security.MessageDigest

/** The message digest VideoEngineHelper reuses for play-info file hashes, and the hex digits it prints them with. */
object HashCache {
    @JvmField
    var digest: MessageDigest? = null

    @JvmField
    val hexDigits = "0123456789abcdef".toCharArray()

    /** The video engine's cache folder, chosen on its first start (VideoEngineHelper.initVideoCache). */
    @JvmField
    var cacheDir: File? = null
}
