package com.zaldavik.drama

/**
 * The app's credentials for its own server: app id and secret that sign requests, report id and
 * secret that sign the device report. All are hidden strings (their payloads are not in the
 * source).
 */
object ApiConfig {
    @JvmField
    val appId: String = EncodedStrings.decode(byteArrayOf(), Dp0.z2zz)

    @JvmField
    val appSecret: String = EncodedStrings.decode(byteArrayOf(), Dp0.z2zz)

    @JvmField
    val reportId: String = EncodedStrings.decode(byteArrayOf(), Dp0.z2zz)

    @JvmField
    val reportSecret: String = EncodedStrings.decode(byteArrayOf(), Dp0.z2zz)
}
