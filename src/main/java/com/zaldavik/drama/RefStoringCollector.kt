/*
 * Writes each emitted value into the shared ref, so only the latest emission remains;
 * non-LoadResult values fail the cast.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RefStoringCollector(val target: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.element = value as LoadResult?
    }
}
