package com.zaldavik.drama

import android.content.Context

/** Where the performance monitor runs: the app's context ([ApmState.application]) and the monitor's options. */
object ApmEnvironment {
    /** The monitor's settings; the server address of its config is a hidden value. */
    class Options {
        @JvmField
        var configUrl: String = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
    }

    @JvmStatic
    val context: Context
        get() = ApmState.application

    @JvmField
    val options = Options()
}
