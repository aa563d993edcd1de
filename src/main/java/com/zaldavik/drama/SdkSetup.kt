package com.zaldavik.drama

import android.app.Application

/** What the app's SDKs are started with ([DramaApplication.startSdks]); the ids are hidden values. */
class SdkSetup(
    @JvmField val application: Application,
    @JvmField val client: String,
    @JvmField val deviceId: String,
    @JvmField val user: String,
    @JvmField val platform: String,
    @JvmField val channel: String,
    @JvmField val version: InterstitialAdAdapter2,
    @JvmField val storage: StorageSetup,
    @JvmField val network: SessionConfig,
    @JvmField val fbConfig: TextPair,
)
