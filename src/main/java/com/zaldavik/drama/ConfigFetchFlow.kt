/*
 * Builds a cold flow that sends the current language, key, limit and offset as query parameters
 * and emits the single response.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.flow

internal fun collectConfig(key: String, limit: Int, offset: Int) = flow {
    val lang = CurrentUserId.resolveLanguage()

    val pairs = mapOf<String, String>(
        StringCodec.decode(byteArrayOf(), SharedKey.bytes) to lang,
        StringCodec.decode(byteArrayOf(), SharedKey.bytes) to key,
        StringCodec.decode(byteArrayOf(), SharedKey.bytes) to limit.toString(),
        StringCodec.decode(byteArrayOf(), SharedKey.bytes) to offset.toString()
    )

    // The body runs on each collection, so every collector resolves the language again and makes
    // its own query.
    val response = StartupTracker.api.value
        .query(
            StringCodec.decode(byteArrayOf(), SharedKey.bytes),
            pairs
        )

    emit(response)
}
