package com.zaldavik.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * A pending native ad load for one container (AdConfig2.states): who asked for it, the ad style,
 * whether it may load ([enabled]), the lifecycle loader waiting for the owner to start, and whether
 * the style may show ([placement]).
 */
class LoadParams(
    @JvmField val owner: LifecycleOwner,
    @JvmField val activity: ComponentActivity,
    @JvmField val config: NativeAdConfig2,
    @JvmField val enabled: Boolean,
    @JvmField var loader: LifecycleAdLoader?,
    @JvmField val placement: Boolean,
)
