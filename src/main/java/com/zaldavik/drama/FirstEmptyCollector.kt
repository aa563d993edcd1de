/*
 * Loads the repository's items for the current language and emits the first one whose source type
 * matches a decoded key, or null when none does.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

suspend fun FirstEmptyCollector(p1 : FlowCollector<DramaSummary?>) {
    @Suppress("UNCHECKED_CAST")
    val list = ShortPlayUtils.queryItemsAsync(AppContextProvider.getRepository(),
        CurrentUserId.currentLanguage()) as List<DramaSummary>

    val v1 = list.firstOrNull{it.sourceType.equals(StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key)) }
    p1.emit(v1)
}
