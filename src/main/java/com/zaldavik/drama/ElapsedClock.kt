package com.zaldavik.drama

import android.os.SystemClock

/** The clock the unit backoff counts by: milliseconds since boot, deep sleep included. */
object ElapsedClock : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
