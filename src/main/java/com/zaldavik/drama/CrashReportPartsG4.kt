package com.zaldavik.drama

import android.os.Environment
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

/** The device's storage, as a crash report records it: free and total bytes of the data directory. */
object StorageInfo {
    @JvmStatic
    fun collect(): JSONObject {
        val dir = Environment.getDataDirectory()
        return JSONObject().put("free", dir.freeSpace).put("total", dir.totalSpace)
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
