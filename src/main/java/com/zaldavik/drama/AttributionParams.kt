package com.zaldavik.drama

import com.adjust.sdk.AdjustAttribution
import java.util.concurrent.ConcurrentHashMap

/** Attribution values gathered at start (install source, ids), keyed by hidden names. */
object AttributionParams {
    @JvmField
    val values = ConcurrentHashMap<String, String>()

    /** Keeps the network and campaign of an attribution. */
    @JvmStatic
    fun record(attribution: AdjustAttribution?) {
        if (attribution == null) return
        values[StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)] = attribution.network ?: ""
        values[StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)] = attribution.campaign ?: ""
    }
}
