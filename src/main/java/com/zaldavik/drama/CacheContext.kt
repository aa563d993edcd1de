package com.zaldavik.drama

/**
 * Where a notification came from: the module's triggers (same codes as [TriggerType2]) and the
 * sources bound to triggers at start ([CoroutineHub.bindingsByType]).
 */
class CacheContext(@JvmField val code: Int, @JvmField val label: String?, @JvmField val action: String?) {
    val id: Int get() = code

    /**
     * The name the notification reports give this source (GlaosablActivity): its label, or its code where it
     * has none, as TriggerType2 names its triggers.
     */
    val store: String get() = label?.takeIf { it.isNotEmpty() } ?: code.toString()

    /** NotificationPoster's name for [store]. */
    val bridgeValue: String get() = store

    companion object {
        @JvmField val WORK_MANAGER = CacheContext(1, null, null)
        @JvmField val NONE = CacheContext(2, null, null)
        @JvmField val HOME_DIALOG = CacheContext(3, null, null)
        @JvmField val USER_PRESENT = CacheContext(4, null, null)
        @JvmField val PRIMARY = CacheContext(5, null, null)
        @JvmField val SECONDARY = CacheContext(6, null, null)
        @JvmField val PRIMARY_BROADCAST = CacheContext(7, null, null)
        @JvmField val SECONDARY_BROADCAST = CacheContext(8, null, null)
        @JvmField val CACHE_FALLBACK = CacheContext(9, null, null)

        /** A push message of the app's server that asks for notifications without naming a slot. */
        @JvmField val Boolean = CacheContext(10, null, null)

        @JvmField
        val all: List<CacheContext> = listOf(
            WORK_MANAGER, NONE, HOME_DIALOG, USER_PRESENT, PRIMARY, SECONDARY,
            PRIMARY_BROADCAST, SECONDARY_BROADCAST, CACHE_FALLBACK, Boolean,
        )
    }
}
