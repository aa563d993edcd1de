/*
 * Reports to callback when invoked: onSuccess if successFlag is set at that moment, otherwise
 * onError with code -1. The flag is a shared Ref, so its value at call time decides the outcome.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SuccessCallbackLambda(val successFlag: Ref.BooleanRef, val callback: ResultCallback8) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (successFlag.element) {
            callback.onSuccess()
        } else {
            val emptyBytes = byteArrayOf()
            callback.onError(ErrorResult(-1, StringCodec.xorDecode(emptyBytes, KeyBytes.key)))
        }
    }

}
