package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SourceLoader.loadOnce].
 */
class FetchCallback(
    @JvmField val owner: SourceLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var resultCache: Any? = null
    @JvmField var result: Any? = null
    @JvmField var savedArg: Any? = null
    @JvmField var savedData: Any? = null
    @JvmField var savedOwner: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.loadOnce(null, false, null, this)
    }
}
