package com.zaldavik.drama

import com.yandex.div.internal.parser.ValueValidator

/** The check IndexValueJsonParser reads an index destination's value with: not negative (as ScrollDestinationSerializer's). */
object SdkUtils {
    @JvmField
    val memoryCache: ValueValidator<Long> = ValueValidator { it >= 0 }
}
