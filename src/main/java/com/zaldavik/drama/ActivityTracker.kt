package com.zaldavik.drama

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import com.ironsource.adqualitysdk.sdk.StringFog
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/**
 * Keeps the kind of screen last resumed ([pageType], from screens that tell theirs through
 * [PageTypeProvider]), for the main screen's return-from-player check. Registered once at start.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    val instance = this

    @JvmField
    val registered = AtomicBoolean(false)

    @Volatile
    @JvmField
    var pageType: PageType = PageType.OTHER

    /** The app's moves to the foreground (true) and the background (false), for the ad scheduler. */
    @JvmField
    val events = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)

    /** Hears the app's foreground changes (AppStateListeners) and passes them on as [events]. */
    @JvmField
    val foregroundListener: (Boolean) -> Unit = { foreground -> events.tryEmit(foreground) }

    /**
     * As the ad-quality monitor's screen tracker ([ActivityLifecycleTask]): whether a screen resumed once, the app is
     * stopped, a session runs or restarts, the callbacks the screens' events go on to, and the session started last.
     */
    @JvmField
    val TAG: String = StringFog.decrypt("", "")

    @JvmField
    var resumedOnce = false

    @JvmField
    var stopped = false

    @JvmField
    var sessionActive = false

    @JvmField
    var restartPending = false

    @JvmField
    var callbacks: Application.ActivityLifecycleCallbacks = this

    @JvmField
    var tracker: Application.ActivityLifecycleCallbacks = this

    @JvmField
    var sessionId: String? = null

    @JvmField
    var sessionData: JSONObject? = null

    /** Screens are followed once the tracker is registered. */
    @JvmStatic
    fun isTracked(tracker: ActivityTracker, activity: Activity): Boolean = tracker.registered.get()

    fun startSession(id: String, data: JSONObject, activity: Activity) {
        sessionId = id
        sessionData = data
    }

    fun endSession(activity: Activity) {
        sessionId = null
        sessionData = null
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is PageTypeProvider) pageType = activity.getPageType()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
