package com.zaldavik.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import zalrono.absuespoi.restescu.populipa.Embemica

/**
 * Waits with a native ad load for its container until the owner is started ([started], kept by
 * [observer]); [loading] is set while a load it started runs.
 */
class LifecycleAdLoader(
    @JvmField val owner: LifecycleOwner,
    @JvmField val hostActivity: ComponentActivity,
    @JvmField val config: NativeAdConfig2,
    @JvmField val adView: Embemica,
    @JvmField @Volatile var started: Boolean,
) {
    lateinit var observer: DefaultLifecycleObserver

    @JvmField
    var loading = false
}
