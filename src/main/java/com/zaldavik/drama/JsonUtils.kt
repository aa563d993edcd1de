package com.zaldavik.drama

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** JSON helpers: Gson text of any value, nested report fields, and the saved play history. */
object JsonUtils {
    @JvmField
    val GSON: Gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = GSON.toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?): String = toJson(value)

    /** Puts [key] = [value] into the object [group] of [json], making the group when missing. */
    @JvmStatic
    fun putNested(json: JSONObject, group: String, key: String, value: Any?) {
        val inner = json.optJSONObject(group) ?: JSONObject().also { json.put(group, it) }
        inner.put(key, value)
    }

    /** Records in the play history that [record] was opened now. */
    @JvmStatic
    fun saveShortPlay(record: ParcelableRecord2) {
        CoroutineScope(Dispatchers.IO).launch { savePageCoroutine(record) }
    }

    @JvmStatic
    fun persist(record: ParcelableRecord2) = saveShortPlay(record)
}
