/*
 * Stores each emitted LoadResult into a shared reference, so the reference holds only the latest
 * value.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class RefSetterCollector(
    @JvmField val targetRef: Ref.ObjectRef<Any?>
) : FlowCollector<LoadResult> {

    override suspend fun emit(value: LoadResult) {
        targetRef.element = value
    }
}
