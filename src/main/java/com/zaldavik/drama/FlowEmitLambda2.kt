/*
 * Asks the located API service for one page, using the current user's resolved language and the
 * owner's cached source id, then emits the response to this collector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Any?>.FlowEmitLambda2(owner: DefaultFetcher) {
    val requestedLanguage = CurrentUserId.resolveLanguage()
    val response = ServiceLocator.locator.apiService.value.fetchPage(
        StringDecoder.decode(
            byteArrayOf(28, 11, 94, 70, 64, 20, 31, 15, 80, 77, 27, 94, 10, 23, 99, 81, 87, 86, 2, 14, 84, 90, 80),
            CipherKeys.key,
        ),
        requestedLanguage,
        owner.cacheState.sourceId,
        30,
    )
    emit(response)
}
