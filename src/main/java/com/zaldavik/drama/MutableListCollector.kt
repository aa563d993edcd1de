/*
 * Collects list emissions into a shared ref and keeps a mutable copy of the latest list. A null
 * emission clears the ref.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class MutableListCollector<T>(
    val listHolder: Ref.ObjectRef<MutableList<T?>?>,
) : FlowCollector<List<T?>?> {
    override suspend fun emit(value: List<T?>?) {
        listHolder.element = value?.toMutableList()
        return kotlin.Unit
    }
}
