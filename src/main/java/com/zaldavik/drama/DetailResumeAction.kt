/*
 * Reports a decoded string with the value 6 through ProcessTraceHelper, passing the host's view
 * model.
 */
package com.zaldavik.drama

class DetailResumeAction(val host: ShortPlayHostFragment) {
    fun run() {
        val xk = byteArrayOf()
        ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(xk, ByteKeys.key), 6, host.viewModel)
    }
}
