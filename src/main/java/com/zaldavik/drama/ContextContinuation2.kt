/*
 * Resumes SelectionService.loadSplashAd with the stored context after a suspension, setting the
 * label's sign bit first. Its companion also holds two shared UTF-8 byte strings used as path
 * separators.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

class ContextContinuation2(val owner: SelectionService, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    /**
     * Must be assigned before resumption, because invokeSuspend dereferences it with !! and throws
     * if it is null.
     */
    var context: Context? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (suspend { owner.loadSplashAd(context!!, "", null) }).startCoroutineUninterceptedOrReturn(completion!!)
    }

    companion object {
        /** The path separators that SelectionService.isSlashTerminated looks for: '/' first, then '\\'. */
        @JvmField val primarySeparator: ByteString = "/".encodeUtf8()
        @JvmField val secondarySeparator: ByteString = "\\".encodeUtf8()
    }
}
