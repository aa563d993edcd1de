package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences

/** Where the Media3 player keeps each episode's last position and when it was saved. */
class ProgressStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("playback_progress", Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        fun positionKey(key: String): String = key + "_position"

        @JvmStatic
        fun timeKey(key: String): String = key + "_time"
    }
}
