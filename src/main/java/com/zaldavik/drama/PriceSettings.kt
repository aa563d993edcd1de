package com.zaldavik.drama

/** How an ad's value is read ([SizeResolver.getValueForMode]): none, the raw value, or the largest stored one. */
enum class PriceMode { NONE, RAW, MAX_STORED }

/** The price settings of [AdConfigHolder.config]. */
class PriceSettings {
    @JvmField
    var mode: PriceMode = PriceMode.NONE
}
