package com.zaldavik.drama

/**
 * A notification scene of the notification module: its [id] (the key of its channel in
 * [CoroutineHub.providers]), its [name] in reports, and whether each of its notifications gets
 * its own id ([uniqueNotification]). [VALUES] holds the known scenes.
 */
class ItemCallback2(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val uniqueNotification: Boolean,
) {
    companion object {
        @JvmField
        val VALUES = ArrayList<ItemCallback2>()

        /** The known scene with this [id], or null. */
        @JvmStatic
        fun fromId(id: Int): ItemCallback2? = VALUES.firstOrNull { it.id == id }
    }
}
