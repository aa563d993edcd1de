package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun ListFlowBuilder(list: List<ShortResponse>?, flowCollector: FlowCollector<ShortListState.ShortList?>) {
    val saveStringList = ServiceLocator.apiService.putData(list, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    flowCollector.emit(saveStringList)
}
