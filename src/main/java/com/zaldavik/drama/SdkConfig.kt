package com.zaldavik.drama

/** The identity an ad SDK is started with: the app's id, key, name and version, the network's app id and the SDK's version. */
class SdkConfig @JvmOverloads constructor(
    @JvmField var sdkVersion: String? = null,
    @JvmField var appId: String? = null,
) {
    @JvmField
    var appKey: String? = null

    @JvmField
    var networkAppId: String? = null

    @JvmField
    var appName: String? = null

    @JvmField
    var appVersion: String? = null
}
