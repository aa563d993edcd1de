/*
 * Stores each emitted flow value, cast to LoadResult, in the shared reference; the last emission
 * wins.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// 自定义 Flow 收集器
class ResultCollector4(val result: Ref.ObjectRef<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value as LoadResult
    }
}
