package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/** The flow block ListFlowCollector2 builds: emits the server's answer to the list put. */
class ListFlowBuilder(private val list: List<*>?, completion: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        val saveStringList = ServiceLocator.apiService.putData(list!!, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        flowCollector.emit(saveStringList)
    }
}
