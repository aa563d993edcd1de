/*
 * Builds a cold flow that sends the query, user language, current page, page size, status flag and
 * one fixed pair through apiService2.queryMap, then emits the response once.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun FeedRepository.fetchFlow(query: String): Flow<Any> = flow {
    // Language and page are read each time the flow is collected, not when fetchFlow is called.
    val lang = CurrentUserId.resolveLanguage()
    val page = pageNumber

    val statusValue = if (AppContextProvider.checkStatus())
        StringDecoder.decode(byteArrayOf(94), DecodeKey.BYTES)
    else
        StringDecoder.decode(byteArrayOf(95), DecodeKey.BYTES)

    val params = mapOf(
        StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES) to query,
        StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES) to lang,
        StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES) to page.toString(),
        StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES) to 30.toString(),
        StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES) to statusValue,
        StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES) to
            StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES)
    )

    val result = ServiceLocator.apiService2.queryMap(
        StringDecoder.decode(byteArrayOf(), DecodeKey.BYTES),
        params
    )
    // If queryMap throws, nothing is emitted and the exception reaches the collector.
    emit(result)
}
