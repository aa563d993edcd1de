/*
 * Stores each emitted value in the shared reference after casting it to LoadResult; values of
 * other types throw.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ObjectRefCollector2(val target: Ref.ObjectRef<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.element = value as LoadResult
    }
}
