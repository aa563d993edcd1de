// Stand-in for DivKit (com.yandex.div, not served here): tells whether a parsed value has the
// type a property expects.
package com.yandex.div.internal.parser

interface TypeHelper<T> {
    val typeDefault: T

    fun isTypeValid(value: Any): Boolean

    companion object {
        @JvmStatic
        fun <T> from(default: T, validator: (Any) -> Any?): TypeHelper<T> = object : TypeHelper<T> {
            override val typeDefault: T = default
            override fun isTypeValid(value: Any): Boolean = validator(value) == true
        }
    }
}
