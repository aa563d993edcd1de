/*
 * Writes each emitted value into the shared ref, so the ref keeps only the latest.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ValueCollector(private val target: Ref.ObjectRef<LoadResult?>) : FlowCollector<LoadResult?> {
    override suspend fun emit(value: LoadResult?) {
        target.element = value
    }
}
