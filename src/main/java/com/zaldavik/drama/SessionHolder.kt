package com.zaldavik.drama

/**
 * The keys the content API's requests are signed and enciphered with ([AdWebBridge.signParams],
 * [AdWebBridge.getKey]); hidden values.
 */
object SessionHolder {
    @JvmField
    val signingKey: String = StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY)

    @JvmField
    val salt: String = StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY)
}

/** The holder of the request signing keys. */
fun AppRuntimeUtils.getSessionHolder(): SessionHolder = SessionHolder
