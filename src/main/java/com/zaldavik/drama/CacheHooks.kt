package com.zaldavik.drama

import android.content.Context

/** The mediation client's settings, built at start from [SdkSetup]. */
class CacheHooks(
    @JvmField val context: Context,
    @JvmField val clientId: String,
    @JvmField val platform: String,
    @JvmField val endpoints: List<ItemConfig>,
    @JvmField val entryBySlot: Map<ResourceRef, List<ItemConfig>>,
    @JvmField val extraSlots: Set<AdSourceType>,
    @JvmField val policy: LoadStrategy,
    @JvmField val frequency: ExpirationPolicy,
)
