/*
 * Carries the suspended state for FilteringFlowCollector.emit. invokeSuspend stores the resumed
 * value, marks the label and calls emit again with savedValue. savedValue must hold a
 * List<AdCandidate>, or the cast fails.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class EmitContinuation13(val outer: FilteringFlowCollector) {
    var label: Int = 0
    var collector: Any? = null
    var savedValue: Any? = null
    var savedFlow: Any? = null
    var savedItem: Any? = null
    var savedLabel: Any? = null
    var result: Any? = null
    var savedCollector: FlowCollector<*>? = null
    var savedIndex: Int = 0
    var savedState: Any? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // Flag the continuation as resumed before re-entering emit.
        label = label or Int.MIN_VALUE
        return outer.emit(savedValue as List<AdCandidate>)
    }
}
