/*
 * Builds a four-entry parameter map from the current language, the owner's config id and the fixed
 * page size 30. It sends the map through the API service and emits the single response to the
 * collector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class RequestFlowCollector(private val owner: Collector) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val lang = CurrentUserId.currentLanguage()
        val id = owner.config.id
        val params = mapOf(
                rV.zZ22Z(byteArrayOf(), Jp0.z2zz) to lang,
                rV.zZ22Z(byteArrayOf(), Jp0.z2zz) to id.toString(),
                rV.zZ22Z(byteArrayOf(), Jp0.z2zz) to 30.toString(),
                rV.zZ22Z(byteArrayOf(), Jp0.z2zz) to rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
        )
        val response = ServiceLocator.getApiService().queryWithParams(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), params)
        // Only one value is emitted. If the query throws, nothing is emitted and the exception
        // reaches the caller.
        collector.emit(response)
    }
}
