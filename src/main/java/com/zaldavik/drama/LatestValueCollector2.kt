/*
 * Flow collector that keeps only the latest LoadResult, overwriting a shared reference on each
 * emit so a reader sees the last value.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LatestValueCollector2(
    private val valueRef: Ref.ObjectRef<Any?>
) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        valueRef.element = value
    }
}
