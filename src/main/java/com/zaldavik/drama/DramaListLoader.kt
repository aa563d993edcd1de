package com.zaldavik.drama

import org.json.JSONObject

/** JSON reads of the drama-list parser ([ParseJsonSuspendLambda]). */
object DramaListLoader {

    /** The long under [key] in [json], or null when the key is missing or null. */
    fun optLongOrNull(key: String, json: JSONObject): Long? =
        if (json.isNull(key)) null else json.optLong(key)
}
