package com.zaldavik.drama

import android.app.Application

/**
 * The app's identifiers for the content API that [SecureApiInterceptor] puts into the request
 * headers; hidden values.
 */
object ApiKeys {
    @JvmField
    val channelId: String = StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY)

    @JvmField
    val appKey: String = StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY)

    @JvmField
    val traceId: String = StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY)

    @JvmField
    val headerToken: String = StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY)
}

/** The install channel the app reports to the content API. */
val Application.channelId: String get() = ApiKeys.channelId

/** The app's key for the content API. */
val Application.appKey: String get() = ApiKeys.appKey

/** The app's id in the signed request headers. */
val ProcessTraceHelper.traceId: String get() = ApiKeys.traceId
