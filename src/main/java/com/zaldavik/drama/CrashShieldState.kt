package com.zaldavik.drama

/** Whether the crash shield is on: set once its stored reports have been handled at start. */
object CrashShieldState {
    @JvmField
    var enabled = false
}
