package com.zaldavik.drama

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the device's advertising id once for the Audience Network setup and keeps it in AppConfig2 and the prefs. */
class RemoteIdFetchTask(private val context: Context, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            if (!id.isNullOrEmpty()) {
                AppConfig2.remoteId = id
                PrefsStore2.saveString(StringDecoder.xorDecode(byteArrayOf(), PrefsKeyBytes.keyBytes), id)
            }
        } catch (e: Exception) {
            // The id stays unset; the next start asks again
        } finally {
            AppConfig2.isFetchingRemoteId = false
        }
    }
}
