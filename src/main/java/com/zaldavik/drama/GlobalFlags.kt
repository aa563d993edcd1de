package com.zaldavik.drama

/** App-wide flags set by one screen for another: [dismissed] once the user dismissed the shown prompt. */
object GlobalFlags {
    @JvmField
    @Volatile
    var dismissed = false
}
