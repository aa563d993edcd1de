package com.zaldavik.drama

/**
 * The floating-button overlay's activity callbacks ([callbacks]: shown over the main screen) and
 * the state of the ad request that a launch from a notification holds back.
 */
object ActivityCallbacks {
    @JvmField
    val callbacks: Lazy<ActivityTracker3> = lazy {
        ActivityTracker3(ConfigValueProvider(27).invoke() as FloatingOverlay, lazy(ConfigValueProvider(24)))
    }

    /** Names of the activities whose start is reported once they are seen. */
    @JvmField
    val registeredNames: MutableSet<String> = LinkedHashSet()

    @JvmField
    val pendingNames: MutableSet<String> = LinkedHashSet()

    @Volatile
    @JvmField
    var ready = false

    @JvmField
    var shouldReport = false

    @JvmField
    var pendingRequest: Any? = null

    @JvmField
    var launchSource: Any? = null
}
