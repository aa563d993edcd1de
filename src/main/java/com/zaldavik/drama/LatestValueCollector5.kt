/*
 * Stores each emitted value, cast to LoadResult, in the shared reference; later emissions
 * overwrite earlier ones.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LatestValueCollector5(
    private val target: Ref.ObjectRef<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        target.element = value as LoadResult
    }
}
