package com.zaldavik.drama

/** The integrity checker's network settings: DeviceIntegrityChecker reads [flags] before its VPN and proxy checks. */
object NetworkConfig {
    @JvmField
    var flags: Int = 0
}
