@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation7(
  val listener: ReceiverRegistrar,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  /**
   * Keeps the Result passed to invokeSuspend for the resumed call to read.
   */
  var result: Any? = null
  var `L$0`: Any? = null
  var `L$1`: Any? = null
  var `L$2`: Any? = null
  var `L$3`: Any? = null
  var `L$4`: Any? = null
  var `L$5`: Any? = null
  var `L$6`: Any? = null
  var `L$7`: Any? = null
  var `I$0`: Int = 0
  var labelBits: Int = 0
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit marks this continuation as resumed, so the suspended function continues
    // from its saved label instead of starting over.
    labelBits = labelBits or Int.MIN_VALUE
    // Resumes the call with the two arguments it spilled first, as the build's continuations do.
    return (suspend { listener.cancelStaleNotifications(`L$0`, `L$1`) }).startCoroutineUninterceptedOrReturn(completion!!)
  }
}
