// RemoteStoreFetcher.loadEntry moved here unchanged, out of the build: nothing calls it, and it names FetchRequest
// and CacheEntry, which exist nowhere in the tree, and an ArgUtils.parseHeader nobody declares.
package com.zaldavik.drama

internal object RemoteStoreFetcherInternals {

    internal suspend fun loadEntry(request: FetchRequest): CacheEntry? {
        val startTime = System.currentTimeMillis()
        return try {
            val rawBody = store.postJson(
                AppConfig3.encodeKey(StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)),
                request.key()
            )
            if (rawBody.isNullOrBlank()) {
                null
            } else {
                // Remember how long the request took.
                val elapsed = System.currentTimeMillis() - startTime
                PreferenceStore4.getPreferences().edit()
                    .putLong(PreferenceStore4.unusedKeyD, elapsed).apply()

                val header = ArgUtils.parseHeader(rawBody)
                val prefix = header.primary
                if (prefix != StringDecoder.xorDecode(byteArrayOf(0x5F), KeyBytes2.key)) {
                    null
                } else {
                    val result = header.secondary
                    if (result != null) {
                        if (PreferenceStore4.getPreferences().contains(PreferenceStore4.unusedKeyD)) {
                            PreferenceStore4.getPreferences()
                                .getLong(PreferenceStore4.unusedKeyD, 0L)
                        }
                    }
                    result
                }
            }
        } catch (e: Throwable) {
            null
        }
    }
}
