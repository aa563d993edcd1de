package com.zaldavik.drama

/** The TLS provider SslSocketAdapter serves; the build has none, so it is not supported. */
object SecurityPlatform {
    @JvmField
    val isSupported: Boolean = false
}
