package com.zaldavik.drama

import android.util.Log
import org.json.JSONObject

/**
 * The app's logger. A tag set with [setThreadLocalForAll] holds for the calling thread; the
 * messages then go to logcat under it (debug level, errors at error level).
 */
object Logger2 : LogSink, LogWriter {
    private const val DEFAULT_TAG = "Logger2"

    private val threadTag = ThreadLocal<String>()

    @JvmField
    val instance = this

    @JvmField
    val logger = this

    @JvmField
    val DEFAULT = this

    @JvmField
    val delegate = this

    @JvmField
    val writer = this

    @JvmField
    val businessLogger = this

    @JvmStatic
    fun getLogger(): Logger2 = this

    @JvmStatic
    fun getInstance(): Logger2 = this

    /** Sets the tag of the next lines logged on this thread. */
    @JvmStatic
    fun setThreadLocalForAll(tag: String): Logger2 {
        threadTag.set(tag)
        return this
    }

    @JvmStatic
    fun withTag(tag: String): Logger2 = setThreadLocalForAll(tag)

    @JvmStatic
    fun tag(tag: String): Logger2 = setThreadLocalForAll(tag)

    private fun currentTag(): String = threadTag.get() ?: DEFAULT_TAG

    override fun log(message: String) {
        Log.d(currentTag(), message)
    }

    override fun log(tag: String, group: String?, message: String, detail: String?, json: JSONObject?, writeFile: Boolean) {
        val line = if (detail == null) message else message + "\n" + detail
        Log.d(tag, if (group == null) line else "[$group] $line")
    }

    @JvmStatic
    fun d(message: String) = log(message)

    @JvmStatic
    fun debug(message: String) = log(message)

    @JvmStatic
    fun trace(message: String) {
        Log.v(currentTag(), message)
    }

    @JvmStatic
    fun write(message: String) = log(message)

    @JvmStatic
    fun throwCause(message: String) = log(message)

    @JvmStatic
    fun logMessage(message: String) = log(message)

    @JvmStatic
    fun logEvent(message: String) = log(message)

    @JvmStatic
    fun mdel(message: String) = log(message)

    @JvmStatic
    fun report(message: String) = log(message)

    @JvmStatic
    fun logEntry(message: String) = log(message)

    @JvmStatic
    fun logCoverage(message: String) = log(message)

    @JvmStatic
    fun attachToRootSpanByVars(message: String) = log(message)

    @JvmStatic
    fun loge(message: String) {
        Log.e(currentTag(), message)
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(currentTag(), message)
    }
}
