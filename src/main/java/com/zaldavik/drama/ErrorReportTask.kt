/*
 * Reports a fixed failure: builds an ErrorResult with code 10013 and a message decoded with
 * ErrorMessageKey.key, then hands it to the callback.
 */
package com.zaldavik.drama

class ErrorReportTask(private val callback: ResultCallback4) {

    suspend fun run() {
        val byteArray = byteArrayOf()
        val errMessage = StringDecoder.xorDecode(byteArray, ErrorMessageKey.key)
        val errCode = 10013
        val error = ErrorResult(errCode, errMessage)
        callback.onResult(error)
    }
}
