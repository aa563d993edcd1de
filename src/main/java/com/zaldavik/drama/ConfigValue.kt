package com.zaldavik.drama

/**
 * The timeouts of one HTTP request, in milliseconds: of the whole request ([timeout]), of the
 * connection ([minValue]) and of socket reads and writes ([maxValue]); null when not set.
 */
class ConfigValue(
    var timeout: Long? = null,
    var minValue: Long? = null,
    var maxValue: Long? = null,
) {
    /** The connect timeout, as the timeout errors report it. */
    val value: Long?
        get() = minValue

    companion object {
        /** A timeout must be positive (Long.MAX_VALUE for none). */
        @JvmStatic
        fun check(value: Long?): Long? {
            require(value == null || value > 0) {
                "Only positive timeout values are allowed, for infinite timeout use Long.MAX_VALUE"
            }
            return value
        }
    }
}
