/*
 * Sends requests through a lazily created signing client. storeEntries posts a string map.
 * loadEntry posts a request key, stores how long the call took in preferences, and returns the
 * parsed body's secondary part only when its primary part matches an expected marker. Both calls
 * turn any failure into null.
 */
package com.zaldavik.drama

internal object RemoteStoreFetcher {

    /**
     * Built on first use, so ApiSigningInterceptor.create runs at most once per process.
     */
    private val store by lazy { ApiSigningInterceptor.create() }

    internal suspend fun storeEntries(payload: Map<String, String>): String? {
        // Any exception, cancellation included, becomes null.
        return runCatching {
            store.postJsonMap(AppConfig3.encodeKey(StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)), payload)
        }.getOrNull()
    }

    internal suspend fun loadEntry(request: FetchRequest): CacheEntry? {
        // The start time is taken before the post, so elapsed covers the whole round trip.
        val startTime = System.currentTimeMillis()
        return try {
            val rawBody = store.postJson(
                AppConfig3.encodeKey(StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)),
                request.key()
            )
            // A null or blank body returns null without touching preferences.
            if (rawBody.isNullOrBlank()) {
                null
            } else {
                // Remember how long the request took.
                val elapsed = System.currentTimeMillis() - startTime
                // apply writes asynchronously. Each success overwrites the last value, so 1200 ms
                // followed by 800 ms leaves 800.
                PreferenceStore4.getPreferences().edit()
                    .putLong(PreferenceStore4.unusedKeyD, elapsed).apply()

                val header = ArgUtils.parseHeader(rawBody)
                val prefix = header.primary
                // Any other primary value yields null, even though the timing has already been
                // stored.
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
