/*
 * Runs the list through a flow pipeline made of a ListFlowBuilder source and IndexedFlow and
 * FlowWrapper stages. Upstream work runs on Dispatchers.IO, catch handles failures, and the
 * results are collected into ItemCollector.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun ListFlowCollector2(list: List<*>): Any? {
    xorDecode(byteArrayOf(), ByteKeys.key)
    xorDecode(byteArrayOf(), ByteKeys.key)
    // ObjectRef starts with a null element, so null is returned when ItemCollector never assigns
    // one.
    val resultHolder = Ref.ObjectRef<List<LayoutSpec>?>()
    val flow = flow(ListFlowBuilder(list, null))
    val builderFlow = IndexedFlow(flow, 11)
    val wrapped = FlowWrapper(builderFlow, 0)
    val map = wrapped.flowOn(Dispatchers.IO)
    val map1 = map.catch(FlowCollectorLambda(3, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
    val listFlowBuilderWrapper = ItemCollector(resultHolder)
    map1.collect(listFlowBuilderWrapper)
    return resultHolder.element
}
