package com.zaldavik.drama

/** The failed loads of an ad unit so far ([count]) and when the last one was counted ([timestamp], [ElapsedClock] time). */
class AttemptRecord(@JvmField val count: Int, @JvmField val timestamp: Long)
