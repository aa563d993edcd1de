package com.zaldavik.drama

import org.json.JSONObject

/** Merges filter entries of one JSON object into another (see [AbstractHolderBase.mergeFilters]). */
object FilterMerger {
    /** Puts every entry of [source] into [destination]; an entry of the same name is replaced. */
    @JvmStatic
    fun merge(destination: JSONObject, source: JSONObject) {
        val keys = source.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            destination.put(key, source.get(key))
        }
    }
}
