package com.zaldavik.drama

/**
 * 挂起调用器
 * 执行挂起代码块，代码块返回空时给出默认的错误结果
 *
 * @param block 要执行的挂起代码块
 */
class SuspendInvoker(private val block: suspend () -> LoadResult?) {

    /**
     * 执行挂起任务并返回结果。
     * 若代码块返回 null，则返回包装了 [ErrorInfo2.NO_RESULT] 的 [WrappedValue]。
     */
    suspend fun invoke(): LoadResult {
        return this.block() ?: WrappedValue(ErrorInfo2.NO_RESULT)
    }
}
