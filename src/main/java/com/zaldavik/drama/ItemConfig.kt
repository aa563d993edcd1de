package com.zaldavik.drama

/** One ad unit of the mediation: the slot kind, the ad source and the unit id there. */
data class ItemConfig(val kind: ResourceRef, val source: AdSourceType, val id: String)
