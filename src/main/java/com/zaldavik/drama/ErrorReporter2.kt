package com.zaldavik.drama

/** Reporter of the errors of the ad networks' initialization; callers take it as [instance] or [DEFAULT]. */
object ErrorReporter2 {
    @JvmField
    val instance: ErrorReporter2 = this

    @JvmField
    val DEFAULT: ErrorReporter2 = this
}
