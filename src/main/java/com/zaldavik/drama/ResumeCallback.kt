package com.zaldavik.drama

/** Run on the UI thread for the activity in front at start. */
class ResumeCallback {
    companion object {
        @JvmField
        val instance = ResumeCallback()
    }
}
