/*
 * Reads a preload response object, stores its play info list and expiry time in the cache, and
 * reports the outcome to an optional callback. The checks run in order (status code, then list,
 * then expiry) and parse returns at the first failing check. Each call therefore fires exactly one
 * of onFailure, onEmpty or onSuccess when a callback is set. All callbacks are switched onto
 * Dispatchers.Main, while the parsing itself stays on the caller's context.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class PreloadInfoParser(
    private val json: JSONObject,
    private val loader: AppScope,
    private val cache: ShortPlayInfo,
    private val callback: ReferrerHandler?
) {
    suspend fun parse() {
        // A missing code defaults to -1, which counts as failure; only 0 continues.
        val code = json.optInt(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), -1)
        if (code != 0) {
            val msg = json.optString(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
            Logger2.instance.log(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
            rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
            rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
            withContext(Dispatchers.Main) { callback?.onFailure(code, msg) }
            return
        }
        // The list may sit under two top-level keys or nested inside an object.
        val arr = json.optJSONArray(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))?.toString()
            ?: json.optJSONArray(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))?.toString()
            ?: json.optJSONObject(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))?.optJSONArray(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))?.toString()
        // Null from all three lookups and an empty array text both end here, and the cache is left
        // untouched.
        if (arr.isNullOrEmpty()) {
            Logger2.instance.log(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
            rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
            withContext(Dispatchers.Main) { callback?.onEmpty() }
            return
        }
        // The list is kept as raw JSON text and is not parsed into items here.
        cache.playInfoListJson = arr

        // The top-level key wins when present and non-null; otherwise the nested object is tried,
        // and if neither holds a value, exp is null and expireTime keeps its old value.
        val exp = if (json.has(rV.zZ22Z(byteArrayOf(), Jp0.z2zz)) && !json.isNull(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))) {
            val v = json.optLong(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
            v
        } else {
            json.optJSONObject(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
                ?.takeIf { it.has(rV.zZ22Z(byteArrayOf(), Jp0.z2zz)) && !it.isNull(rV.zZ22Z(byteArrayOf(), Jp0.z2zz)) }
                ?.optLong(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
        }
        exp?.let { cache.expireTime = it }

        withContext(Dispatchers.Main) { callback?.onSuccess() }
    }
}
