/*
 * Builds a six-entry query map from the current user id, the caller's label and the three card
 * coordinates, passes it with a decoded endpoint to apiService2.queryMap, and emits whatever that
 * call returns into the collecting flow.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitAnalyticsEvent(
    firstArg: String,
    cardId: Int,
    position: Int,
    subPosition: Int
) {
    val userId = CurrentUserId.resolveLanguage()
    val xorKey = ByteKeys.key
    val endpoint = StringDecoder.xorDecode(byteArrayOf(), xorKey)
    // The Int arguments travel as decimal strings, so cardId 42 becomes "42"; every key is decoded
    // with the same xorKey.
    val map = mapOf(
        StringDecoder.xorDecode(byteArrayOf(), xorKey) to userId,
        StringDecoder.xorDecode(byteArrayOf(), xorKey) to firstArg,
        StringDecoder.xorDecode(byteArrayOf(), xorKey) to cardId.toString(),
        StringDecoder.xorDecode(byteArrayOf(), xorKey) to position.toString(),
        StringDecoder.xorDecode(byteArrayOf(), xorKey) to subPosition.toString(),
        StringDecoder.xorDecode(byteArrayOf(), xorKey) to StringDecoder.xorDecode(byteArrayOf(), xorKey)
    )
    val call = ServiceLocator.apiService2.queryMap(endpoint, map)
    this.emit(call)
}
