package com.zaldavik.drama

class MetricsLogCoroutine(
    val owner: PlayerFragment
) {
    suspend fun run() {
        ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), StringKeyTable.KEY), 6, owner.timerCallback)
    }
}
