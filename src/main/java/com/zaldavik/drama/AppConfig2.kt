package com.zaldavik.drama

import android.content.Context

/** What the ad networks' setup keeps of the app: its context and version, the SDK config, the device ids. */
object AppConfig2 {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var config: SdkConfig? = null

    @JvmField
    var packageName: String = ""

    @JvmField
    var versionName: String = ""

    /** The advertising id of the device. */
    @JvmField
    var appToken: String? = null

    /** 1 when the user limits ad tracking, else 0. */
    @JvmField
    var retryCount: Int = 0

    @JvmField
    var remoteId: String? = null

    @JvmField
    var isFetchingRemoteId: Boolean = false

    /** The receiver of the ad-load reports, when one is set. */
    @JvmStatic
    val settings: ((Map<String, Any?>) -> Unit)?
        get() = AdConfigManager.settings
}
