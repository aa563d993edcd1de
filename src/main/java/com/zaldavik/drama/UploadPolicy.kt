package com.zaldavik.drama

import android.content.Context

/** Whether the performance monitor may talk to its server now: only with a network connection. */
object UploadPolicy {
    @JvmStatic
    fun isAllowed(context: Context): Boolean = AppRuntimeUtils.hasInternetConnection()
}
