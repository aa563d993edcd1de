package com.zaldavik.drama

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in front, as far as it is known. */
class ActivityStack {
    companion object {
        @JvmField
        val instance = ActivityStack()

        @JvmField
        var currentRef: WeakReference<Activity>? = null

        @JvmStatic
        val currentActivity: Activity?
            get() = currentRef?.get()
    }
}
