package com.zaldavik.drama

/**
 * The helpers of ActivityEvent2.kt under the names their callers use (the notification code in
 * Kotlin, the task runner, the ANR monitor and the drama info parser in Java).
 */
object ActivityEvent2 {
    @JvmStatic
    fun notificationIcon(): Int = com.zaldavik.drama.notificationIcon()

    @JvmStatic
    fun logEvent(name: String, vararg params: Pair<String, Any?>) = trackEventSafely(name, *params)

    /** The report value of the notification's content source. */
    @JvmStatic
    fun eventValue(source: CacheContext): String = cacheContextLabel(source)

    /** The report header of the content API's requests: [encryptAes] of the device info. */
    @JvmStatic
    fun buildReport(info: String, key: String, iv: String): String = encryptAes(info, key, iv)

    @JvmStatic
    fun decrypt(payload: String, key: String, iv: String): String = decryptAes(payload, key, iv)

    @JvmStatic
    fun formatNanos(nanos: Long): String = formatDuration(nanos)

    @JvmStatic
    fun log(task: Task4, queue: TaskQueue, message: String) = logTaskRun(task, queue, message)

    @JvmStatic
    fun logDebug(message: String, vararg args: Any?) = com.zaldavik.drama.logDebug(message, *args)

    @JvmStatic
    fun logInfo(message: String, vararg args: Any?) = com.zaldavik.drama.logInfo(message, *args)

    @JvmStatic
    fun logError(message: String, vararg args: Any?) = logFormatted(message, *args)

    @JvmStatic
    fun logMessage(message: String) = logFormatted(message)

    @JvmStatic
    fun logFormatted(message: String, vararg args: Any?) = com.zaldavik.drama.logFormatted(message, *args)
}
