package com.zaldavik.drama

import android.text.TextUtils

/** What the ROM of the device says of itself ([AppRuntimeUtils.romVersionName]). */
object DeviceInfo {
    /** Whether the ROM is MIUI (it names its UI version in a system property). */
    @JvmStatic
    fun isSpecialBuild(): Boolean = !TextUtils.isEmpty(AppRuntimeUtils.getSystemProperty("ro.miui.ui.version.name"))

    /** The EMUI version string of a Huawei ROM, or null. */
    @JvmStatic
    fun emotionUiVersion(): String? = AppRuntimeUtils.getSystemProperty("ro.build.version.emui")

    /** What the ROM says of itself: its version name. */
    @JvmStatic
    fun query(): String = AppRuntimeUtils.romVersionName
}
