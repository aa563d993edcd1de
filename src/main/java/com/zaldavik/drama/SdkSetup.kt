package com.zaldavik.drama

import android.app.Application
import android.content.Context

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
) {
    /** The application the events are stored for. */
    val owner: Application get() = application

    val context: Context get() = application

    /** The server address the events are sent to (the client setting). */
    val baseUrl: String get() = client
}
