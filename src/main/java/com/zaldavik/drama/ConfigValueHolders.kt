package com.zaldavik.drama

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The shared scope CoroutineUtils.launchInScope runs its jobs in (ConfigValueProvider kind 2, made once): a background
 * scope whose jobs fail alone (the ad-response reports of BannerAdLoader, DeviceAdUtilsKt, AdEventListener).
 */
class YadsObjectHolder : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}

/** The floating overlay's position (ConfigValueProvider kind 27): one PositionHolder, made on first use by kind 26. */
object PositionHolderProvider {
    @JvmField
    val lazyHolder: Lazy<Any?> = lazy(ConfigValueProvider(26))
}
