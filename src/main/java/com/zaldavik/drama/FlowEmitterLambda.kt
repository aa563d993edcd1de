/*
 * A hand-built suspend lambda state machine serves as a flow body: it requests data for the
 * owner's config id and emits the response to the collector it received. create makes a fresh copy
 * and stores that collector as receiver, and invoke runs the copy from label 0. Label 1 resumes
 * after the request suspended, and label 2 resumes after emit suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitterLambda(
    @JvmField val owner: Collector,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the request has not started, 1 means it is awaiting the request, 2 means it is
     * awaiting emit, and any other value throws.
     */
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null
    /**
     * Keeps the collector across the request suspension so that label 1 can emit to it.
     */
    @JvmField var collector: FlowCollector<*>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlowEmitterLambda(owner, completion as Continuation<Any?>)
        lambda.receiver = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlowEmitterLambda).invokeSuspend(Result.success(Unit))

    // Requests the data, then emits the response into the flow.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val emitter: FlowCollector<Any?>
        val response: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val flowCollector = receiver as FlowCollector<Any?>
                val tracker = StartupTracker
                val language = CurrentUserId.resolveLanguage()
                val id = owner.config.id
                this.collector = flowCollector
                label = 1
                // If the request returns without suspending, its response is used at once and the
                // code falls through to emit in the same call.
                response = (suspend { tracker.sendRequestWithoutExtra(2, language, id, 30) }).startCoroutineUninterceptedOrReturn(this)
                if (response === suspended) {
                    return suspended
                }
                emitter = flowCollector
            }
            1 -> {
                emitter = this.collector as FlowCollector<Any?>
                response = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), StringKeys.key))
        }
        // Clears the saved collector before the emit suspension, because label 2 does not need it.
        this.collector = null
        label = 2
        if ((suspend { emitter.emit(response) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return Unit
    }
}
