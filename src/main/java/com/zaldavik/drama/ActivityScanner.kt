package com.zaldavik.drama

import android.app.Activity
import java.lang.ref.WeakReference

/** The screen whose views DispatchRunnable3's default kind scans for click listeners, held weakly. */
class ActivityScanner(activity: Activity) {
    @JvmField
    val activityRef = WeakReference(activity)
}
