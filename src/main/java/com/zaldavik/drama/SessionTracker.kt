package com.zaldavik.drama

/**
 * The app's activity session, kept for crash reports: which activities live, the last one of each
 * lifecycle step, how the app was launched ([launchType]: 1 first launch, 3 from the background,
 * 4 back to a paused activity) and the latest lifecycle events. Its callbacks are an
 * [ActivityLifecycleTracker] holding it; [start] opens the ad SDK's session for [listener].
 */
class SessionTracker {
    @JvmField val activeActivities = ArrayList<String>()
    @JvmField val activeTimes = ArrayList<Long>()
    @JvmField val destroyedActivities = ArrayList<String>()
    @JvmField val destroyedTimes = ArrayList<Long>()
    @JvmField var createdActivity: String? = null
    @JvmField var createdTime = 0L
    @JvmField var startedActivity: String? = null
    @JvmField var startedTime = 0L
    @JvmField var resumedActivity: String? = null
    @JvmField var resumedTime = 0L
    @JvmField var pausedActivity: String? = null
    @JvmField var pausedTime = 0L
    @JvmField var stoppedActivity: String? = null
    @JvmField var stoppedTime = 0L
    @JvmField var resumedCount = 0
    @JvmField var resumed = false
    @JvmField var backgroundUptime = 0L

    /** The latest lifecycle events, oldest first. */
    @JvmField val events = ArrayList<String>()

    companion object {
        private const val MAX_EVENTS = 20

        @JvmField var appInForeground = false
        @JvmField var firstLaunch = true
        @JvmField var restoredState = false
        @JvmField var launchType = 0
        @JvmField var launchTime = 0L
        @JvmField var timestampMs = 0L

        @JvmField val lock = Any()
        @JvmField var callbacksRegistered = false
        @JvmField var listener: DefaultSessionListener? = null

        @Volatile
        private var instance: SessionTracker? = null

        @JvmStatic
        fun getInstance(): SessionTracker =
            instance ?: synchronized(lock) { instance ?: SessionTracker().also { instance = it } }

        @JvmStatic
        fun recordEvent(tracker: SessionTracker, name: String?, time: Long, event: String) {
            synchronized(tracker.events) {
                tracker.events.add("$time $name $event")
                if (tracker.events.size > MAX_EVENTS) tracker.events.removeAt(0)
            }
        }

        /** Opens a session: the listener hears its start time. */
        @JvmStatic
        fun start() {
            listener?.onSessionStart(System.currentTimeMillis())
        }
    }
}
