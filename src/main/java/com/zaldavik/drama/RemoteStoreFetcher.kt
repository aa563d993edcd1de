package com.zaldavik.drama

internal object RemoteStoreFetcher {

    private val store by lazy { ApiSigningInterceptor.create() }

    internal suspend fun storeEntries(payload: Map<String, String>): String? {
        return runCatching {
            store.postJsonMap(AppConfig3.encodeKey(StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)), payload)
        }.getOrNull()
    }
}
