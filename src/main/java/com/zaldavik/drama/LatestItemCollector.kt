/*
 * Behaves the same as ItemRefCollector; the caller reads target.element once collection completes.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 只保留Flow中最后一个發射的值 */
class LatestItemCollector(val target: Ref.ObjectRef<LoadResult>) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        target.element = value
    }
}
