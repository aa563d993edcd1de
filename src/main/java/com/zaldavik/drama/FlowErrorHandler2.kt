/*
 * Serves as a completion handler for a flow of LoadResult: it receives the collector and any
 * terminating cause, and reads a shared reference holder when invoked. It acts only when the
 * holder's element is a WrappedValue equal to ErrorInfo2.REPORTABLE. In that case it decodes
 * several strings with the shared key and reads the source's next page key.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * 流错误处理器 2
 * 处理Flow操作中的异常和状态管理
 *
 * @property ref 引用对象
 * @property label 标签
 * @property source 数据源
 */
class FlowErrorHandler2(
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val label: String,
    @JvmField val source: FeedRepository
) : suspend (FlowCollector<LoadResult>, Throwable?) -> Unit {
    /**
     * 处理错误
     * @param collector 流收集器
     * @param cause 异常
     */
    override suspend fun invoke(collector: FlowCollector<LoadResult>, cause: Throwable?) {
        // Any other element, including null, makes the handler do nothing.
        when (val state = ref.element) {
            is WrappedValue -> {
                if (state.value == ErrorInfo2.REPORTABLE) {
                    val keyBytes = ByteKeys.key
                    StringDecoder.xorDecode(byteArrayOf(), keyBytes)
                    StringDecoder.xorDecode(byteArrayOf(), keyBytes)
                    StringDecoder.xorDecode(byteArrayOf(), keyBytes)
                    val nextPage = source.nextPageKey
                    StringDecoder.xorDecode(byteArrayOf(), keyBytes)
                }
            }
        }
    }
}
