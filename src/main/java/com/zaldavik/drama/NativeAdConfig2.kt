package com.zaldavik.drama

class NativeAdConfig2(
    val id: Int,
    @JvmField
    val settings: SlotConfig,
    flags: Int
) {

    // Bit 2 of the flags marks the value as left at its default
    val independent: Boolean = (flags and 4) == 0

    @JvmField
    val source = settings.slotKind

    @JvmField
    val idText = id.toString()

    /** The id as the listeners of loaded native ads compare it (ItemStyles' readers). */
    val value: String get() = idText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NativeAdConfig2 &&
            id == other.id &&
            settings == other.settings &&
            independent == other.independent
    }

    override fun hashCode(): Int {
        val i = id.hashCode() * 31
        val i1 = (settings.hashCode() + i) * 31
        val combined = HashUtil.combine(
            1,
            HashUtil.combine(false, HashUtil.combine(true, HashUtil.combine(independent, i1, 31), 31), 31),
            31
        )
        return 1.hashCode() + combined
    }

    override fun toString(): String = HashUtils.appendBoolAndString(
        StringBuilder("Ridonste(id=").append(id).append("").append(settings)
            .append(", independent="),
        independent,
        ", enable=true, autoLoad=false, cacheNum=1, nativeAdChoicesPlacement=1)"
    )
}
