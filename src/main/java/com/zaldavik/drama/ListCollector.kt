package com.zaldavik.drama

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Overwrites the shared ref with a mutable copy of each emitted list, and a null emission clears
 * it.
 */
class ListCollector(val target: Ref.ObjectRef<MutableList<Any?>?>) : FlowCollector<List<Any?>?> {
    override suspend fun emit(value: List<Any?>?) {
        target.element = value?.toMutableList()
    }
}
