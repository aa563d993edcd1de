package com.zaldavik.drama

/** The fetch SuspendState resumes. No network is named for it: it reports no fill. */
object AdResponseFetcher {
    @JvmField
    val TAG: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    suspend fun fetchAdResponse(request: Any?): Any? = null
}
