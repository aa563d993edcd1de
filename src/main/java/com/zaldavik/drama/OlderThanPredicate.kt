package com.zaldavik.drama

/** Whether a cached drama was stored before [cutoff] (ms). */
class OlderThanPredicate(private val cutoff: Long, private val kind: Int) : (DramaSummary) -> Boolean {
    override fun invoke(summary: DramaSummary): Boolean = summary.timestamp < cutoff
}
