package com.zaldavik.drama

class MetricsLogCoroutine(
    val owner: TellaToFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Runs [run] as the block the player's lifecycle repeats. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), StringKeyTable.KEY), 6, owner.timerCallback)
    }
}
