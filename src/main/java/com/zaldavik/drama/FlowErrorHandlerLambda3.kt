package com.zaldavik.drama

/**
 * Unwraps the error raised by a flow and hands it to the given collectors.
 *
 * @param flows Collectors passed to the handler
 * @param value Collector of the failed flow
 * @param throwable Error raised by the flow
 * @return The unwrapped error
 */
suspend fun handleFlowError (flows: List<FlowCollector2>, value: Any?, throwable: Throwable): Throwable? {
    // Unwrap cancellation
    val throwableObj = PermissionUtils.unwrapCancellation(throwable)

    FlowCollectHelper.handle(flows, throwableObj, value)
    return throwableObj
}
