package com.zaldavik.drama

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Campaign values stored by earlier runs; [deferred] completes once they are loaded. */
object CampaignPrefs {
    @JvmField
    var deferred: CompletableDeferred<Map<String, *>>? = null

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Reads the stored campaign values off the main thread and hands them to [deferred]. */
    @JvmStatic
    suspend fun load(context: Context) {
        val prefs = context.getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), AnalyticsStringKey.key), Context.MODE_PRIVATE
        )
        deferred?.complete(prefs.all)
    }
}
