package com.zaldavik.drama

/** Finds the notification scene that a launch intent names by its numeric id. */
object ItemLookup {
    fun fromIndex(index: Int): ItemCallback2? = ItemCallback2.fromId(index)
}
