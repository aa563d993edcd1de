package com.zaldavik.drama

import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject

/** The crash headers kept by start time, as DrawAdProvider's crash collector looks them up; it keeps none yet. */
class HeaderStore {
    fun findHeader(startTime: Long): JSONObject? = null

    companion object {
        private val instance = HeaderStore()

        @JvmStatic
        fun getInstance(): HeaderStore = instance
    }
}

/** Adds the app's extra fields to a crash report; there are none. */
object ReportDecorator {
    @JvmStatic
    fun decorate(json: JSONObject) {
    }
}

/** The crash reporter's settings by group, name and key; none are kept, so every int reads 0. */
object SettingsReader {
    @JvmStatic
    fun getInt(group: String, name: String, key: String): Int = 0
}

/** The crash reporter's parameters ([AppSession.getParams]): the app id, empty when none is set. */
class CrashParams {
    @JvmField
    var aid: String = ""

    fun getAid(): String = aid
}

/** Writes out what the diagnostics report collector holds in memory; it holds nothing, so there is nothing to write. */
object Flusher {
    @JvmStatic
    fun flush() {
    }
}

/** The main thread's recorded states for a diagnostics report; nothing records them yet, so history and snapshots are empty. */
object ThreadMonitor {
    fun getHistory(): JSONArray = JSONArray()

    fun snapshotAt(uptimeMillis: Long): Snapshot = Snapshot(uptimeMillis)

    /** The main thread's state at [uptimeMillis]. */
    class Snapshot(@JvmField val uptimeMillis: Long) {
        fun toJson(): JSONObject = JSONObject()
    }
}

/** The main looper's queued messages, one line each, as [Looper.dump] prints them. */
object MessageQueueDumper {
    @JvmStatic
    fun dump(uptimeMillis: Long): JSONArray {
        val lines = JSONArray()
        Looper.getMainLooper().dump({ lines.put(it) }, "")
        return lines
    }
}

/** A value the system gives the diagnostics report; none is read: -1, as [FileValueReader] answers for nothing found. */
object SystemInfo {
    @JvmStatic
    fun readValue(): Int = -1
}

/** Whether the diagnostics runtime is active; nothing turns it on. */
object RuntimeState {
    @JvmField
    var active: Boolean = false
}
