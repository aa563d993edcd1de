package com.zaldavik.drama

import android.app.Application

/** The performance monitor's state: the application it runs in and whether its config is there. */
object ApmState {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    val app: Application
        get() = application

    @Volatile
    @JvmField
    var initialized = false

    /** Whether a monitor config was received; none is until the monitor's server answers. */
    @Volatile
    @JvmField
    var ready = false

    @JvmStatic
    fun refresh() {
        initialized = true
    }

    @JvmStatic
    fun isEnabledNow(): Boolean = ready

    /** [builder]'s text after the hidden part ([data], [key]) is appended. */
    @JvmStatic
    fun buildMessage(data: String, key: String, builder: StringBuilder): String =
        builder.append(com.ironsource.adqualitysdk.sdk.StringFog.decrypt(data, key)).toString()
}
