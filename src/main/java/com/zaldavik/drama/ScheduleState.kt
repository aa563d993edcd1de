package com.zaldavik.drama

/**
 * Quiet hours at a moment: whether they are [configured] at all, whether the moment falls [inside]
 * them, and the [range] they were read from.
 */
class ScheduleState(val configured: Boolean, val inside: Boolean, val range: TimeRange3?)
