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

    /**
     * Reports what became of an ad served for [placement] ([state], from the network [sourceCode], of ad type
     * [adTypeCode]) as an analytics event. The served ad's listener (TransactionLambda kind 2, which SourceLoader puts
     * on the ad it hands out) calls it once per load for the load, impression and end states, each time for clicks
     * and rewards.
     */
    @JvmStatic
    fun authorize(placement: String?, sourceCode: Int, adTypeCode: Int, state: ActivityAdState) {
        val event = AnalyticsEvent(StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey))
            .put(ParamKeys.PLACEMENT, placement ?: "")
            .put(ParamKeys.SOURCE_TYPE, sourceCode)
            .put(ParamKeys.AD_TYPE, adTypeCode)
            .put(ParamKeys.EXTRAS, state.name)
        AppRuntimeUtils.dispatchEvent(event)
    }

    /** Counts a failed load of the unit [adId] of ad type [typeId] from the network [sourceCode]. */
    @JvmStatic
    fun markFailed(typeId: Int, sourceCode: Int, adId: String) {
        failures.merge(key(typeId, adId), 1, Int::plus)
    }

    private val reports = ConcurrentHashMap<Int, Int>()

    /** Counts a report of the ad config for the ad platform [sceneId] (GlobalEnv.report). */
    @JvmStatic
    fun updateCount(sceneId: Int) {
        reports.merge(sceneId, 1, Int::plus)
    }

    /** Sends the ad config's custom part [payload] as an analytics event, then tells [callback]. */
    @JvmStatic
    fun send(payload: String, callback: ReportCallback) {
        val event = AnalyticsEvent(StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey))
            .put(ParamKeys.EXTRAS, payload)
        AppRuntimeUtils.dispatchEvent(event)
        callback.onSent(payload)
    }
}
