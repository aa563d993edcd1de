/*
 * A flow collector that keeps only the latest LoadResult in a shared Ref, with each emission
 * overwriting the one before.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ElementCollector3(private val holder: Ref.ObjectRef<LoadResult?>) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        holder.element = value
    }
}
