/*
 * Fetches a Play Integrity standard token in two awaited steps. First it prepares a token provider
 * for the given cloud project number. Then it asks that provider for a token whose request hash is
 * AdWebBridge.encrypt of the current time in milliseconds. DimensionUtils.awaitTask suspends on
 * each Play task, and an exception from either step ends in the fallback path.
 */
package com.zaldavik.drama

import android.app.Application
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager

object IntegrityTokenHelper {
    // Returns the Play Integrity token together with the timestamp whose hash was bound to it,
    // or two empty strings when any step fails.
    suspend fun requestIntegrityToken(application: Application, cloudProjectNumber: Long): NameValuePair {
        try {
            val integrityManager = IntegrityManagerFactory.createStandard(application)
            val integrityTokenProvider = DimensionUtils.awaitTask(
                integrityManager.prepareIntegrityToken(
                    StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                        .setCloudProjectNumber(cloudProjectNumber)
                        .build()
                )
            )
            // The time is read once and used both for the request hash and the returned value, so
            // the two always describe the same instant.
            val time = System.currentTimeMillis()
            val response = DimensionUtils.awaitTask(
                integrityTokenProvider.request(
                    StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                        .setRequestHash(AdWebBridge.encrypt(time.toString()))
                        .build()
                )
            )
            val token = response.token()
            StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)
            StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)
            StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)
            return NameValuePair(
                token,
                time.toString()
            )

        } catch (e: Exception) {
            StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)
            NativeAdHelper.primeCipherLite()
            StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)
            NativeAdHelper.primeCipher()
            return NameValuePair(
                "", ""
            )
        }
    }
}
