package com.zaldavik.drama

/** Finds a notification slot by its id among the slots [ItemMeta] knows. */
object PlacementRegistry {
    @JvmStatic
    fun findById(id: Int): ItemMeta? = ItemMeta.items.firstOrNull { (it as ItemMeta).sdkId == id } as ItemMeta?
}
