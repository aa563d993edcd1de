package com.zaldavik.drama

/** The notification slots ([ItemMeta]) a push message can name: by [ItemMeta.observer], the slot id. */
object ReportEventState {
    @Suppress("UNCHECKED_CAST")
    val entries: List<ItemMeta>
        get() = ItemMeta.items as List<ItemMeta>
}

/** The id a push message names the slot by. */
val ItemMeta.observer: Int
    get() = sdkId
