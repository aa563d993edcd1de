package com.zaldavik.drama

/** A handler of a failed call's error ([handleFlowError] hands the error to each). */
fun interface FlowCollector2 {
    suspend fun handle(error: Throwable, value: Any?)
}
