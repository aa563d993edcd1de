package com.zaldavik.drama

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

/** Start state of the Audience Network SDK; [initDeferred] completes once it is started. */
object AudienceNetworkState {
    @JvmField
    var appContext: Context? = null

    @JvmField
    @Volatile
    var isInitialized = false

    @JvmField
    val initDeferred = CompletableDeferred<Unit>()
}
