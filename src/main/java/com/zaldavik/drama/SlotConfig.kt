package com.zaldavik.drama

/**
 * Ad configuration for one slot kind: the AdMob config id and the TopOn config id.
 */
data class SlotConfig(
    val slotKind: ResourceRef,
    val admobConfigId: String,
    val toponConfigId: String,
    val name: String
) {
    // The last field is printed without a label.
    override fun toString(): String =
        "Vomitriba(slotKind=$slotKind, admobConfigId=$admobConfigId, toponConfigId=$toponConfigId$name)"
}
