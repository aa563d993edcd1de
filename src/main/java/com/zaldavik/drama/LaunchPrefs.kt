package com.zaldavik.drama

/** Launch flags kept in the analytics preferences ([AppRuntimeUtils.preferences]). */
object LaunchPrefs {
    private val FIRST_OPEN_KEY: String = StringDecoder.decode(byteArrayOf(), AnalyticsStringKey.key)

    /** Whether the first-open event was already sent. */
    @JvmStatic
    var firstOpenLogged: Boolean
        get() = AppRuntimeUtils.preferences?.getBoolean(FIRST_OPEN_KEY, false) ?: false
        set(value) {
            AppRuntimeUtils.preferences?.edit()?.putBoolean(FIRST_OPEN_KEY, value)?.apply()
        }
}
