/*
 * Looks up the device advertising id from Google Play services and, when one is returned, stores
 * it with AppPreferences.setValue; I/O errors and Play services being unavailable or needing
 * repair are swallowed.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

private class AdvertisingIdFetcher(
    private val owner: FilterPredicate2,
) {
    suspend fun run() {
        try {
            // ProcessTraceHelper.logSink must be set before this runs, because the !! throws a
            // NullPointerException that none of the catches below handle.
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(ProcessTraceHelper.logSink!!)
            val advertisingId = advertisingIdInfo.id
            if (advertisingId != null) {
                AppPreferences.setValue(advertisingId)
            }
        } catch (e: IOException) {
            // The advertising id stays unset
        } catch (e: GooglePlayServicesNotAvailableException) {
            // The advertising id stays unset
        } catch (e: GooglePlayServicesRepairableException) {
            // The advertising id stays unset
        }
    }
}
