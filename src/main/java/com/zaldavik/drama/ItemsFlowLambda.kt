/*
 * Builds a flow over items, passes each emitted value to ListSyncLambda, and collects the values
 * into a reference through MutableListCollector. invoke returns whatever that collector last
 * stored, or null if nothing arrived.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class ItemsFlowLambda(private val items: ArrayList<Any?>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val sortedList = Ref.ObjectRef<Any?>()
        val flow = callbackFlow<Any?> { feedListProducer(items) }
        val flow2 = flow.onEach { ListSyncLambda()(it as List<Any>?) }
        // flowOn moves the callbackFlow producer and onEach onto IO. catch only handles errors
        // raised upstream of it, passing them to FlowCollectorLambda.
        val flow3 = flow2.flowOn(Dispatchers.IO).catch(FlowCollectorLambda(3, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        flow3.collect(MutableListCollector<Any?>(sortedList as Ref.ObjectRef<MutableList<Any?>?>) as FlowCollector<Any?>)
        return sortedList.element
    }
}
