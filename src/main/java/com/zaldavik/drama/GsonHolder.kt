package com.zaldavik.drama

import com.google.gson.Gson

/** The app's shared Gson (GsonProvider.GSON) under the name some callers use. */
object GsonHolder {
    @JvmField
    val gson: Gson = GsonProvider.GSON

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
