package com.zaldavik.drama

/** Builds the ad units of a slot: one per ad source that has an id for it. */
object AdRecordFactory {
    @JvmStatic
    fun createRecord(slot: SlotConfig, source: AdSourceType, id: String): ItemConfig? =
        if (id.isBlank()) null else ItemConfig(slot.slotKind, source, id)
}
