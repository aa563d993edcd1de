/*
 * Copies each emitted list into a shared reference, so the last emission wins and a null value
 * stays null.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ListSnapshotCollector(
    val result: Ref.ObjectRef<MutableList<*>?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = (value as List<*>?)?.toMutableList()
    }
}
