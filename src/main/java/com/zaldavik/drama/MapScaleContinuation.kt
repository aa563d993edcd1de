/*
 * Holds the saved state of a suspended buildRequestBody call on a Default owner. When resumed, it
 * stores the incoming result, sets the resume flag in labelBits and runs buildRequestBody again
 * with the saved name and scale.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import java.util.HashMap

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class MapScaleContinuation(
    val owner: Default,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {

    var name: String? = null

    var scale: Float = 0f

    var params: HashMap<*, *>? = null

    var headers: HashMap<*, *>? = null

    var path: String? = null

    var labelBits: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as a resumption before re-entering the owner.
        labelBits = labelBits or Integer.MIN_VALUE
        // Name must be set before this runs, or the !! throws a NullPointerException.
        return (suspend { owner.buildRequestBody(name!!, scale) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
