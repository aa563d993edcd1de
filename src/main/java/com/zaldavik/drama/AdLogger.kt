package com.zaldavik.drama

/** Logger of the ad events; the ad listeners take it as [DEFAULT]. */
object AdLogger {
    @JvmField
    val DEFAULT: AdLogger = this
}
