package com.zaldavik.drama

/** A countdown step of [CountdownViewModel]: [remaining] steps are left. */
class CountdownTick(@JvmField val remaining: Int)
