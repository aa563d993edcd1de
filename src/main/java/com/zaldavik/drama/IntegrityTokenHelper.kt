package com.zaldavik.drama

import android.app.Application
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import kotlinx.coroutines.tasks.await

object IntegrityTokenHelper {
    // Returns the Play Integrity token together with the timestamp whose hash was bound to it,
    // or two empty strings when any step fails.
    suspend fun requestIntegrityToken(application: Application, cloudProjectNumber: Long): NameValuePair {
        try {
            val integrityManager = IntegrityManagerFactory.createStandard(application)
            val integrityTokenProvider =
                integrityManager.prepareIntegrityToken(
                    StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                        .setCloudProjectNumber(cloudProjectNumber)
                        .build()
                ).await()
            val time = System.currentTimeMillis()
            val response =
                integrityTokenProvider.request(
                    StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                        .setRequestHash(AdWebBridge.encrypt(time.toString()))
                        .build()
                ).await()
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
            NativeAdHelper.primeCipherAlt()
            StringDecoder.xorDecode(byteArrayOf(), KeyBytes2.key)
            NativeAdHelper.primeCipher()
            return NameValuePair(
                "", ""
            )
        }
    }
}
