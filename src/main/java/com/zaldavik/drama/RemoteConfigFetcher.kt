/*
 * Turns a response map into a JSON object and reports the outcome to a listener on the main
 * dispatcher. A nonzero code ends early with an error result. Otherwise the data object supplies a
 * request id and optional paging values, which go to a CipherInfo run on the IO dispatcher when a
 * cached config exists. Count and enabled values from the data object are written into the shared
 * settings record. Each element of the data array becomes a CachedVideoInfo, and the sorted list
 * goes to the listener; with no array, an ErrorReportTask runs instead.
 */
package com.zaldavik.drama

import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RemoteConfigFetcher(
    private val requestParams: HashMap<*, *>,
    private val settings: ParcelableRecord2,
    private val listener: ResultCallback4
) {

    suspend fun fetch() {
        val jsonObject = JSONObject(requestParams)
        Logger2.instance.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        val list = EntryList()
        // A missing code field defaults to -1, so it takes the error branch below.
        val code = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), ResponseKeys.key), -1)
        val msg = jsonObject.optString(
            StringDecoder.decode(byteArrayOf(), ResponseKeys.key),
            StringDecoder.decode(byteArrayOf(), ResponseKeys.key)
        )
        if (code != 0) {
            Logger2.instance.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
            // The error result carries the parsed code and message unchanged.
            withContext(Dispatchers.Main) { listener.onResult(ErrorResult(code, msg)) }
            return
        }
        val jsonObjectData = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        // A successful response with no data object throws instead of notifying the listener.
        if (jsonObjectData == null) {
            throw Exception(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        }
        val requestId = jsonObjectData.optString(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        val cachedConfig = CoroutineUtils2.cachedConfig
        if (cachedConfig != null) {
            val itemId = settings.timestamp
            // Absent paging fields default to page 1 of 1 with 0 items.
            val curpage = jsonObjectData.optInt(StringDecoder.decode(byteArrayOf(), ResponseKeys.key), 1)
            val totalpage = jsonObjectData.optInt(StringDecoder.decode(byteArrayOf(), ResponseKeys.key), 1)
            val totalnum = jsonObjectData.optInt(StringDecoder.decode(byteArrayOf(), ResponseKeys.key), 0)
            withContext(Dispatchers.IO) {
                CipherInfo(
                    StringDecoder.decode(byteArrayOf(), ConfigKeys.key) + itemId,
                    cachedConfig, curpage, totalpage, totalnum
                ).invoke()
            }
        }
        val jsonObjectCount = jsonObjectData.optJSONObject(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        if (jsonObjectCount != null) {
            settings.count = jsonObjectCount.optInt(StringDecoder.decode(byteArrayOf(), ResponseKeys.key), 0)
        }
        val jsonObjectPage = jsonObjectData.optJSONObject(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        if (jsonObjectPage != null) {
            // Only the exact value 1 sets enabled; a missing field gives 0, so it is false.
            settings.enabled = jsonObjectPage.optInt(StringDecoder.decode(byteArrayOf(), ResponseKeys.key), 0) == 1
        }
        val jsonArray = jsonObjectData.optJSONArray(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                val group = CachedVideoInfo(
                    settings, EpisodeInfo(jsonArray.getJSONObject(i), requestId)
                )
                // Every item shares the same settings record and request id.
                list.items.add(group)
            }
            // Sorting uses the comparator held in CoroutineUtils2.requestPool before the list is
            // delivered.
            Collections.sort(list.items, CoroutineUtils2.requestPool)
            Logger2.instance.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
            withContext(Dispatchers.Main) { listener.handle(list) }
            return
        }
        Logger2.instance.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), ResponseKeys.key))
        // This runs only when the data object has no array.
        withContext(Dispatchers.Main) { ErrorReportTask(listener).run() }
    }
}
