package com.zaldavik.drama

import android.app.Application

/** What the ad SDK is started with (the ids are hidden values). */
class AdSdkOptions(
    @JvmField val application: Application,
    @JvmField val appId: String,
    @JvmField val appKey: String,
    @JvmField val channel: String,
    @JvmField val userId: String,
    @JvmField val timeout: Long,
    @JvmField val callback: AdInitCallback,
)
