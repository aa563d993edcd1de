/*
 * Builds a parameter map for one feed request, runs it through the shared API service and emits
 * the response to a flow collector. The map pairs the given key, the value from
 * CurrentUserId.resolveLanguage(), the repository's page, a fixed 30, a status-dependent flag and
 * one constant entry.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class RequestFlow(private val source: FeedRepository, private val key: String) {
    suspend operator fun invoke(block: FlowCollector<Any>) {
        val continuation = CurrentUserId.resolveLanguage()
        // The page is read once here and then turned into text, so later changes to it do not
        // affect this request.
        val continuation1 = source.page
        // The flag is one of two single-byte decoded strings, chosen by
        // AppContextProvider.checkStatus().
        val str = if (AppContextProvider.checkStatus()) StringDecoder.decode(byteArrayOf(94), DecodeKey.bytes) else StringDecoder.decode(byteArrayOf(95), DecodeKey.bytes)
        val path = StringDecoder.decode(
            byteArrayOf(), DecodeKey.bytes,
        )
        val params = mapOf(
            StringDecoder.decode(
                byteArrayOf(), DecodeKey.bytes,
            ) to key,
            StringDecoder.decode(
                byteArrayOf(), DecodeKey.bytes,
            ) to continuation,
            StringDecoder.decode(
                byteArrayOf(), DecodeKey.bytes,
            ) to continuation1.toString(),
            StringDecoder.decode(
                byteArrayOf(), DecodeKey.bytes,
            ) to 30.toString(),
            StringDecoder.decode(
                byteArrayOf(), DecodeKey.bytes,
            ) to str,
            StringDecoder.decode(
                byteArrayOf(), DecodeKey.bytes,
            ) to StringDecoder.decode(
                byteArrayOf(), DecodeKey.bytes,
            ),
        )
        val api = ServiceLocator.shared.apiService.value
        val result = api.queryWithParams(path, params)
        // Emits exactly one value per call, the raw query result, and suspends until the collector
        // has handled it.
        return block.emit(result)
    }
}
