package com.zaldavik.drama

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Focus observer of one activity's view tree, kept per activity by [Default.registerFocusListener],
 * which attaches it once ([started]).
 */
class ActivityFocusListener(activity: Activity) : ViewTreeObserver.OnGlobalFocusChangeListener {
    @JvmField
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    @JvmField
    val started: AtomicBoolean = AtomicBoolean(false)

    // Nothing in the tree reads which field gained or lost focus.
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {}

    companion object {
        /** The listeners by the activity's hash code. */
        @JvmField
        val listeners: HashMap<Int, ActivityFocusListener> = HashMap()
    }
}
