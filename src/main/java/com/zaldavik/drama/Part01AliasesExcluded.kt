package com.zaldavik.drama

/** The dp conversions of the player screens ([DimensionUtils]). */
typealias DisplayUtils = DimensionUtils

/** The check that a permission the app uses is declared in its manifest with a suitable maxSdkVersion. */
object ManifestChecker {
    /** [CommonUtils.checkPermissionMaxSdk]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun checkRegistered(requiredSdk: Int, permission: String, entries: List<*>) =
        CommonUtils.checkPermissionMaxSdk(requiredSdk, permission, entries as List<PermissionEntry>)
}

/** A once-per-install step of [scene] ([StartupTracker.runOnce]), as the home screen asks the log for it. */
fun Logger2.runOnce(scene: String) = StartupTracker.runOnce(scene)
