package com.zaldavik.drama

import android.app.Activity
import android.os.Looper
import java.util.Collections
import java.util.WeakHashMap

/**
 * Holds the registered activities and runs work on each of them.
 */
object ActivityRunner {

    @Volatile @JvmField var initialized = false
    @JvmField val lock = Any()

    /** Registered activities, held weakly so they can still be collected. */
    @JvmField val activities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    @JvmField val weakCache = java.util.WeakHashMap<Any, Any>()

    @Volatile @JvmField var dispatcher: Handler2 = Handler2.DEFAULT

    /**
     * Runs a [FlagResetRunnable] for every registered activity on the main thread.
     */
    @JvmStatic
    fun runOnEachActivity() {
        val targets = synchronized(lock) { activities.toList() }
        for (activity in targets) {
            // Runs directly when already on the main thread, otherwise posts to the activity's UI thread.
            val action = FlagResetRunnable(activity, 0)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run()
            } else {
                activity.runOnUiThread(action)
            }
        }
    }

}
