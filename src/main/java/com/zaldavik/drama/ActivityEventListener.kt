package com.zaldavik.drama

import android.app.Activity

/** Told when an activity comes to the front or leaves it. */
interface ActivityEventListener {
    fun onActivityResumed(activity: Activity)

    fun onActivityPaused(activity: Activity)
}
