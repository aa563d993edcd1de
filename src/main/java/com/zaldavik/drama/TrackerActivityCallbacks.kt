package com.zaldavik.drama

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The attribution tracker's activity callbacks: each created activity that is not excluded hands
 * its intent, and its later new intents, to [AnalyticsTracker].
 */
class TrackerActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (AnalyticsTracker.isExcludedActivity(activity)) return
        AnalyticsTracker.registerNewIntentListener(activity)
        AnalyticsTracker.handleIntent(activity.intent, Descriptor.defaultDescriptor)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
