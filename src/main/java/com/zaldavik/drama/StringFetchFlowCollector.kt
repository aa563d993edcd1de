/*
 * Fetches a result for the given query id in the currently resolved language and emits it into the
 * receiving flow collector, once per call.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

object StringFetchFlowCollector {

    suspend fun FlowCollector<Any?>.emitFetched(query: String) {
        val s = LocaleUtils.resolveLanguage()
        val result = (ServiceLocator.instance.apiServiceLazy.value as ApiService2).fetchByTid(
            url = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            id = query,
            lang = s,
        )
        emit(result)
    }
}
