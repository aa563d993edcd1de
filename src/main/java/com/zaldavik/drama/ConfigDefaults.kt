package com.zaldavik.drama

/** The values used when the server's configs give none. */
object ConfigDefaults {
    /** The native ad style used when no style of a tab config may show: the default style. */
    @JvmField
    val DEFAULT_ITEM: NativeAdConfig2 = ItemStyles.defaultStyle

    /** The headers an image request carries when it sets none (ConfigHolder5.config): none. */
    @JvmField
    val defaults: Map<String, List<Any>> = emptyMap()
}
