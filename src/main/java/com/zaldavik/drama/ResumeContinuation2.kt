/*
 * Continuation frame for a suspended PageRefresher.postForm call: it keeps four saved values, the
 * last result and a state label, and on resume re-enters postForm with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation2(
	val owner: PageRefresher,
	continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
	var savedArg0: Any? = null
	var savedArg1: Any? = null
	var savedArg2: Any? = null
	var savedArg3: Any? = null

	var result: Any? = null
	var label: Int = 0

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// ORing in Int.MIN_VALUE sets the high bit and keeps the lower state bits, e.g. label 1
		// becomes 0x80000001.
		this.label = this.label or Int.MIN_VALUE
		return suspend { owner.postForm(null, null) }.startCoroutineUninterceptedOrReturn(this)
	}
}
