package com.zaldavik.drama

/** Formats an ad source for the start log. */
class SlotNameFormatter(@JvmField val kind: Int) : (AdSourceType) -> CharSequence {
    override fun invoke(type: AdSourceType): CharSequence = type.name
}
