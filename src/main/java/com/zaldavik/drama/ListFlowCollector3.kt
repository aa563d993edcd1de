/*
 * Runs a feed request as a callback flow and suspends until collection ends. FeedListProducer
 * drives the flow over items cast to strings, and the flow passes through an onEach step and a
 * catch handler. The result is the element of an ObjectRef handed to ListCollector, which is null
 * if nothing was stored.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

@Suppress("UNCHECKED_CAST")
class ListFlowCollector3(
    val items: ArrayList<Any?>
) {
    suspend fun collectFlow(): Any? {
        val _type_name = kotlin.jvm.internal.Ref.ObjectRef<MutableList<Any?>?>()

        var _flow = callbackFlow<List<DramaSummary?>> { FeedListProducer(this, items as ArrayList<String>).produce() }
        val _lambdaInstance = ListSuspendLambda(2, null)
        _flow = _flow.onEach(_lambdaInstance as suspend (Any?) -> Unit)
        val _lambda2Instance = FlowCollectorLambda(3, null, 7)
        _flow = _flow.catch(_lambda2Instance as suspend FlowCollector<List<DramaSummary?>>.(Throwable) -> Unit)
        // flowOn moves the producer, onEach and catch onto the IO dispatcher, while collect stays
        // on the caller's dispatcher.
        _flow = _flow.flowOn(Dispatchers.IO)
        val _collectorAnonymous = ListCollector(_type_name)
        _flow.collect(_collectorAnonymous)
        return _type_name.element

    }

}
