/*
 * Runs one request as a flow and returns the last value it collected. When the feature is off, it
 * returns a wrapped NOT_ENABLED error without starting anything.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

suspend fun flowCollectCoroutine(
        scope: CoroutineScope,
        runner: RequestRunner,
        query: String,
        fast: Boolean,
): Any? {
    // 功能关闭时直接返回
    if (!FeatureFlags.isEnabled()) {
        return WrappedValue(ErrorInfo2.NOT_ENABLED)
    }

    // Holds the most recent collected value. It stays null if the flow emits nothing.
    val latest = Ref.ObjectRef<Any?>()

    // 构建内部 flow：
    // 1) 由 query 生成源 flow，再交给 runner 处理
    // 2) 在 IO 线程执行
    // 3) 遇错交给 runner 封装错误结果
    // 4) 收集时记录最新的值作为最终结果
    val source = IndexedFlow(flow(RequestSourceBlock(query, null)), 12) as Flow<Any?>
    // flowOn moves only the upstream stages to IO. catch handles only upstream failures, so an
    // exception thrown inside ResultCollector still propagates.
    RequestResultFlow(source, runner, query, fast, scope)
            .flowOn(Dispatchers.IO)
            .catch(RequestErrorHandler(runner, query, null, fast))
            .collect(ResultCollector(latest))

    // 返回最终结果
    return latest.element
}
