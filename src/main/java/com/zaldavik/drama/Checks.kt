package com.zaldavik.drama

/** Argument checks of the image loading code: a null or a false condition throws with the message. */
object Checks {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun <T> requireNonNullWithMessage(value: T?, message: String): T = requireNonNull(value, message)

    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = requireNonNull(value, message)

    @JvmStatic
    fun argument(condition: Boolean, message: String) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
