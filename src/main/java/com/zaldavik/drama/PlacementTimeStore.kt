package com.zaldavik.drama

/** The time each notification slot (by [ItemMeta.sdkId]) was last shown, in its own preferences file. */
object PlacementTimeStore : BaseConfig("notify_slot_times") {
    fun getLastShowTime(id: Int): Long = getPreferences().getLong2(id.toString())

    fun setLastShowTime(id: Int, time: Long) {
        getPreferences().putLong2(id.toString(), time)
    }
}
