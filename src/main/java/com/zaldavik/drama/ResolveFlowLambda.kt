/*
 * Builds a flow from FeedLoadBlock and wraps it in IndexedFlow and FeedResolveFlow. The upstream
 * runs on Dispatchers.IO, exceptions go to FeedErrorBlock, and the result is collected into a ref
 * whose element is returned.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 在 IO 调度器上加载并转换数据流，异常交给 FeedErrorBlock 处理，
 * 返回收集器写入 ref 的值
 */
suspend fun CoroutineScope.resolveFlowLambda(
    onResolveError: FeedRepository,
    onCallback: String
): Any? {

    val ref = Ref.ObjectRef<Any?>()
    val flow1 = flow(FeedLoadBlock(onResolveError, onCallback, null))
    val mappedFlow = FeedResolveFlow(IndexedFlow(flow1, 10), onResolveError, onCallback, this, 2)
    val flowOnIO = mappedFlow.flowOn(Dispatchers.IO)
    // Placed after flowOn, this catch also handles exceptions raised on the IO side.
    val errorFlow = flowOnIO.catch(FeedErrorBlock(onCallback, onResolveError, null, 3))
    errorFlow.collect(ResultCollector(ref))

    return ref.element
}
