package com.zaldavik.drama

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activities that are created and not yet destroyed, in creation order. Registered on
 * the application with [Application.registerActivityLifecycleCallbacks].
 */
object ActivityRegistry : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    /** A copy of the live activities, oldest first. */
    @JvmStatic
    fun activeActivities(): List<Activity> = synchronized(activities) { ArrayList(activities) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities.add(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
