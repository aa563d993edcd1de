/*
 * Reads the region code from StartupTracker settings, uses it to update shared state in two
 * guarded steps, then queries FeatureFlags. If AudienceState.enabled is set, the region decides
 * AudienceState.eligible and that flag is passed to PSSDK. If SdkInitializer.enabled is set, the
 * region is stored as SdkInitializer.countryCode. Either, both or neither step may run.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK

internal class InitAudienceTask {
    // Applies the region-based audience gates using the current settings' region code.
    suspend fun run() {
        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        StartupTracker.getSettings()
        val settings = StartupTracker.getSettings()
        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        val state = AudienceState.enabled
        val regionCode = settings.regionCode

        if (!state) {
            StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        } else {
            // Recomputed on every run: a region listed in eligibleRegions gives true and any other
            // gives false, overwriting the previous value.
            AudienceState.eligible = AudienceState.eligibleRegions.contains(regionCode)
            if (AudienceState.eligible) {
                StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            } else {
                StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            }
            StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            PSSDK.setEligibleAudience(AudienceState.eligible)
        }

        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        if (!SdkInitializer.enabled) {
            StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        } else {
            if (!SdkInitializer.excludedCountries.contains(regionCode)) {
                StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            } else {
                StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            }
            StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            // Stored whether or not the region is in excludedCountries; while
            // SdkInitializer.enabled is false the old countryCode is kept.
            SdkInitializer.countryCode = regionCode
        }

        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        if (!FeatureFlags.isEnabled()) {
            StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        }
    }
}
