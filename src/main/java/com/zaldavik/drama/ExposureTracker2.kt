package com.zaldavik.drama

/**
 * An ad exposure being tracked: its callers read its name, offset, delay, duration and format, check its exposure
 * after the delay (PeriodicTaskLoop) and wait for its timeout (ResumeContinuation10). Nothing in the tree builds one.
 */
abstract class ExposureTracker2 {
    abstract val name: String
    abstract val offset: String
    abstract val delayMillis: Long
    abstract val durationMillis: Long
    abstract val mode: AdType

    abstract fun checkExposure()

    abstract suspend fun waitForTimeout(): Any?
}
