package com.zaldavik.drama

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the load record of the ad units the pools ask for: how often each unit (by ad type id and
 * unit id) was requested and failed to fill. A backup unit that failed on every request so far is
 * suppressed: the pools ask it again without counting it again.
 */
object Authorizer {
    private val requests = ConcurrentHashMap<String, Int>()
    private val failures = ConcurrentHashMap<String, Int>()

    private fun key(typeId: Int, adId: String) = "$typeId:$adId"

    /** Whether the unit [adId] of ad type [typeId] failed on every request so far (and was requested). */
    @JvmStatic
    fun isSuppressed(typeId: Int, adId: String): Boolean {
        val asked = requests[key(typeId, adId)] ?: 0
        return asked > 0 && (failures[key(typeId, adId)] ?: 0) >= asked
    }

    /** Counts a load request of the unit [adId] of ad type [typeId]. */
    @JvmStatic
    fun markRequested(typeId: Int, adId: String) {
        requests.merge(key(typeId, adId), 1, Int::plus)
    }

    /** Counts a failed load of the unit [adId] of ad type [typeId] from the network [sourceCode]. */
    @JvmStatic
    fun markFailed(typeId: Int, sourceCode: Int, adId: String) {
        failures.merge(key(typeId, adId), 1, Int::plus)
    }
}
