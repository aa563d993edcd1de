/*
 * Builds a feed flow from the owner and the item strings and returns whatever
 * ListSnapshotCollector stores in the shared ref. Production runs on Dispatchers.IO. Each emission
 * is also passed to collectList, and FlowCollectorLambda handles errors.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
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
        // Empty input or an unavailable AudienceState returns null without building the flow.
        if (items.isEmpty()) return null
        if (!AudienceState.isAvailable()) return null

        val ref = Ref.ObjectRef<Any?>()
        val flow = callbackFlow { with(FeedProducerLambda2(owner, items as ArrayList<String>)) { produceFeed() } }
        flow
            .onEach { collectList(it as List<*>?) }
            .flowOn(Dispatchers.IO)
            .catch(FlowCollectorLambda(3, null, 3) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(ListSnapshotCollector(ref as Ref.ObjectRef<MutableList<*>?>))
        // This stays null if the collector never assigned the ref.
        return ref.element
    }
}
