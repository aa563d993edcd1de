package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

class ListFlowCollector(
    val owner: StateHolder,
    val items: ArrayList<Any?>
) {
    suspend fun collect(): Any? {
        if (items.isEmpty()) return null
        if (!AudienceState.isAvailable()) return null

        val ref = Ref.ObjectRef<Any?>()
        val flow = flow(FeedProducerLambda2(owner, items, null))
        flow
            .onEach { collectList(it as List<*>?) }
            .flowOn(Dispatchers.IO)
            .catch(FlowCollectorLambda(3, null, 3))
            .collect(ListCopyCollector(ref))
        return ref.element
    }
}
