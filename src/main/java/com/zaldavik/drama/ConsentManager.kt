/*
 * Keeps process-wide consent state. resolveAdsConsent loads the UMP consent information and
 * decides whether ads may be requested. requestConsent marks consent as asked, reports the outcome
 * and then releases the callbacks queued in pendingCallbacks. resolveAdsConsent has to run first,
 * because requestConsent reads consentInformation, a lateinit that only resolveAdsConsent assigns.
 */
package com.zaldavik.drama

import android.telephony.TelephonyManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.CopyOnWriteArrayList
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

object ConsentManager {
    /**
     * Callbacks waiting for requestConsent; the copy-on-write list lets other threads add to it
     * while a snapshot is taken.
     */
    val pendingCallbacks = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    var requested = false
    var status: PlayMode2 = PlayMode2.DEFAULT
    lateinit var consentInformation: ConsentInformation

    fun reset() {
        if (byteArrayOf().xorDecode(ByteKeys.key) != byteArrayOf().xorDecode(ByteKeys.key)) {
            reset()
        }

        pendingCallbacks.clear()
    }

    /**
     * 标记已请求并上报同意状态，然后执行回调和等待队列
     */
    @JvmStatic
    fun requestConsent(callback: () -> Unit) {
        requested = true

        // 1 when UMP reports that consent applies (any status other than NOT_REQUIRED), otherwise
        // 0.
        val consentFlag =
            if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED) 1 else 0
        AppRuntimeUtils.trackEventWithParams(byteArrayOf().xorDecode(ByteKeys.key), byteArrayOf().xorDecode(ByteKeys.key) to consentFlag)

        // 执行等待队列
        callback.invoke()
        // Snapshot then clear, so each queued callback runs once; runCatching keeps one throwing
        // callback from skipping the rest.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { runCatching { it.invoke() } }
    }

    fun resolveAdsConsent(activity: SmelltioActivity): Boolean {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val inRegion = isInRegion(activity)
        val wasRequested = requested
        val consentStatus = consentInformation.consentStatus
        // Before any request the need is judged by region; once a request has happened, the UMP
        // status decides.
        val needConsent = if (wasRequested) {
            consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED
        } else {
            inRegion
        }
        val canRequestAds = consentInformation.canRequestAds()
        return ConsentPolicy.isAdsAllowed(status, needConsent, requested, canRequestAds)
    }

    /** Whether the launch has to ask for consent on this device: it is in a consent region. */
    fun checkConsent(activity: android.content.Context): Boolean = isInRegion(activity)

    private fun isInRegion(activity: android.content.Context): Boolean {
        val networkCountry = (activity.getSystemService(byteArrayOf().xorDecode(ByteKeys.key)) as? TelephonyManager)?.simCountryIso
        val systemCountry = activity.resources.configuration.locales[0].country

        // A device also counts as in region when there is no SIM country and the locale country is
        // blank, e.g. null and "" give true.
        val isInRegionA = networkCountry.isListed() ||
                systemCountry.isListed() ||
                (networkCountry == null && systemCountry.isBlank())

        return isInRegionA
    }
}
