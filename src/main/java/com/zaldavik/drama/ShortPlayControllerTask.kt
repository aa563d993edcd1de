/*
 * Passes the value 6 and the controller's view model to ProcessTraceHelper.reportIntValue.
 */
package com.zaldavik.drama

class ShortPlayControllerTask(private val controller: DramaPlayerFragment4) {

    fun run() {
        ProcessTraceHelper.reportIntValue(ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value), 6, controller.viewModel)
    }
}
