package com.zaldavik.drama

/**
 * The mediation's ad units: how they load ([policy]), how long a loaded ad lasts ([frequency]),
 * the units ([entries], also by slot kind in [items]) and the filter of video units.
 */
class SessionConfig(
    @JvmField val policy: LoadStrategy,
    @JvmField val frequency: ExpirationPolicy,
    @JvmField val entries: List<ItemConfig>,
    @JvmField val filter: Any?,
) {
    @JvmField
    val items: Map<ResourceRef, List<ItemConfig>> = entries.groupBy { item -> item.kind }

    /** Ad sources kept even without a unit id. */
    @JvmField
    val extras: Set<AdSourceType> = emptySet()
}
