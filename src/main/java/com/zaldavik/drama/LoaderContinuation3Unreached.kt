// LoaderContinuation3 moved here unchanged from LoaderContinuation3.kt, out of the build: the decompiled continuation of AppInitializer.fetchOne, which is a plain suspend function now; nothing builds it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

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
        this.label = this.label or Int.MIN_VALUE
        return outer.fetchOne(null, null, this)
    }
}
