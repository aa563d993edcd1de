/*
 * Stores each emitted value in the shared ref, overwriting the last one; a non-null value that is
 * not a LoadResult fails the cast.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LatestValueCollector4(val ref: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        ref.element = value as LoadResult?
    }
}
