package com.zaldavik.drama

/** The video engine's device ids: [DeviceIdCallback] refreshes them when the engine reports a new one. */
object EngineDeviceIds {
    /** When the ids were last refreshed (ms), 0 before. */
    @JvmStatic
    var refreshedAt: Long = 0L

    @JvmStatic
    fun refresh() {
        refreshedAt = System.currentTimeMillis()
    }
}
