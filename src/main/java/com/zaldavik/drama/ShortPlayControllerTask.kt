package com.zaldavik.drama

class ShortPlayControllerTask(private val controller: ShortPlayController) {

    fun run() {
        ProcessTraceHelper.reportIntValue(ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value), 6, controller.viewModel)
    }
}
