/*
 * A coroutine state object for a suspending AppInitializer.fetchOne call, holding its two
 * arguments in cursor and reader. The sign bit of label marks that the call has started. The first
 * resume sets the bit and restarts fetchOne with this object as its continuation. Later resumes
 * return the delivered value or rethrow its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoaderContinuation3(
    val outer: AppInitializer,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var cursor: AdType? = null
    var reader: ValueKey? = null
    var label: Int = 0
    var input: Any? = null
    var result: Any? = null
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.input = value
        if (this.label and Int.MIN_VALUE != 0) return value.getOrThrow()
        this.label = this.label or Int.MIN_VALUE
        // cursor and reader must both be set before the first resume, or the !! checks throw.
        return (suspend { outer.fetchOne(cursor!!, reader!!) }).startCoroutineUninterceptedOrReturn(this)
    }
}
