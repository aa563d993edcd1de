package com.zaldavik.drama

/**
 * A loaded SSP ad kept in the ad cache: the unit [name] it was loaded for, the scene [key] it was
 * shown in, when it was loaded ([timestamp]) and for how long it may be kept ([maxAge]), its
 * price [ratio], whether it is used up ([isExpired]) and the network's ad object ([data]).
 */
abstract class CacheEntry2 {
    abstract val name: String?
    abstract val key: String?
    abstract val timestamp: Long
    abstract val maxAge: Long
    abstract val ratio: Float
    abstract val isExpired: Boolean
    abstract val data: Any

    companion object {
        /** Set once playback may be paused for an ad. */
        @JvmField
        @Volatile
        var initialized: Boolean = false

        /** The list a successful load carries, or null. */
        @JvmStatic
        fun extractPayload(result: LoadResult): Any? = ListUnwrapper.extractPayload(result)

        @JvmStatic
        fun compareStrings(a: String, b: String): Int = a.compareTo(b)

        @JvmStatic
        fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

        /** The name the entry's ad is reported under: its unit. */
        @JvmStatic
        fun typeName(entry: CacheEntry2): String = entry.name.orEmpty()
    }
}
