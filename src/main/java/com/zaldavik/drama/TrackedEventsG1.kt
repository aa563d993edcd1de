package com.zaldavik.drama

// What CacheClearTask's default kind names and no file declares.

/** An event tracked for an ad: the view it was tracked on ([target]) and the tracker that owns it ([owner]). */
class TrackedEvent {
    @JvmField var target: Any? = null
    @JvmField var owner: Any? = null
}

/** The events being tracked, in one registry for the process. */
class TrackedEventRegistry {
    @JvmField val events = ArrayList<TrackedEvent>()

    companion object {
        private val instance = TrackedEventRegistry()

        @JvmStatic
        fun getInstance(): TrackedEventRegistry = instance
    }
}
