package com.zaldavik.drama

/** Reports the player screen's events with the drama, episode index and ad rule they concern. */
object PlayerReporter {
    @JvmStatic
    fun report(event: String, drama: DramaSummary?, index: Int?, adRule: AdRuleHelper?) =
        ProcessTraceHelper.reportEvent(event, drama, index, adRule)
}
