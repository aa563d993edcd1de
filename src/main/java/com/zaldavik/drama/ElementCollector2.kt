/*
 * Stores each emitted LoadResult into a shared reference, so after collection the reference holds
 * the last value emitted.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ElementCollector2(private val target: Ref.ObjectRef<LoadResult?>) :
    FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        target.element = value
    }
}
