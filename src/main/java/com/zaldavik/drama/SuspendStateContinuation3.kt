/*
 * Continuation for ContentViewModel.loadAndPublish with fields for values held across suspension.
 * On resume, invokeSuspend stores the result in savedInput, sets the top bit of labelBits and
 * calls loadAndPublish again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

@Suppress("FunctionName")
class SuspendStateContinuation3(
    val owner: ContentViewModel,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var savedResult: Any? = null
    var labelBits: Int = 0
    var savedFlow: Any? = null
    var savedInput: Any? = null
    var savedList: Any? = null
    var savedRef: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedInput = result
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return ContentViewModel.loadAndPublish(this.owner, this)

    }
}
