/*
 * Collects a flow by storing each emitted value in the shared reference, so the reference ends up
 * holding the last value.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ResultCollector3(private val resultRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        resultRef.element = value as FetchResult?
    }
}
