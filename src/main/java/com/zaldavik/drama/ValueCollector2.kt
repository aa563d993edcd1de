/*
 * Stores each emitted LoadResult in the shared reference, so only the last remains.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ValueCollector2(val result: Ref.ObjectRef<LoadResult?>) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        result.element = value
    }
}
