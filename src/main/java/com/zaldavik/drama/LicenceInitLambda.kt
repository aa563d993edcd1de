/*
 * When invoked inside a coroutine scope, registers a licence with the TXLiveBase singleton for the
 * given application, passing two strings decoded with the shared key.
 */
package com.zaldavik.drama

import android.app.Application
import com.tencent.rtmp.TXLiveBase
import kotlinx.coroutines.CoroutineScope

class LicenceInitLambda(private val application: Application) {
    suspend operator fun CoroutineScope.invoke() {
        TXLiveBase.getInstance().setLicence(
            application,
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        )
    }
}
