// Refers to the coroutine runtime's internal continuation class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** A flow in its compiled form: collecting takes the collector and the caller's continuation (TransformingCollector). */
interface MyFlow {
    fun collect(collector: MyFlowCollector?, continuation: ContinuationImpl?): Any?
}
