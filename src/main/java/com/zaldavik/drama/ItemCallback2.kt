package com.zaldavik.drama

/**
 * A scene entry (see [ConfigEntries]): its [id] (the key of its channel in [CoroutineHub.providers]),
 * the [adType] it stands for, its [weight], its [name] in reports and the [key] its window views are
 * registered under. Each entry registers itself in [VALUES] when it is made.
 */
class ItemCallback2(
    @JvmField val id: Int,
    @JvmField val adType: Int,
    @JvmField val weight: Int,
    @JvmField val name: String,
    @JvmField val key: String,
) {
    constructor(id: Int, adType: Int, name: String, key: String) : this(id, adType, 0, name, key)

    /** Whether each notification of this scene gets its own id: no entry asks for it. */
    @JvmField
    val uniqueNotification: Boolean = false

    /** The type this entry is matched by (its [adType]). */
    val kind: Int
        get() = adType

    init {
        VALUES.add(this)
    }

    companion object {
        @JvmField
        val VALUES = ArrayList<ItemCallback2>()

        /** The known scene with this [id], or null. */
        @JvmStatic
        fun fromId(id: Int): ItemCallback2? = VALUES.firstOrNull { it.id == id }
    }
}
