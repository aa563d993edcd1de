/*
 * Reports a failure with error code -1 through the handler's onFailure callback.
 */
package com.zaldavik.drama

suspend fun ReferrerHandler.errorReportLambda() {
    val errorInfo = PlayError(code = -1, message = StringDecoder.xorDecode(byteArrayOf(
    ), ByteKeys.key))
    onFailure(errorInfo)
}
