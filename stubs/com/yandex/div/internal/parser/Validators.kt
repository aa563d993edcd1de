// Stand-in for DivKit (com.yandex.div, not served here): checks of single values and of lists.
package com.yandex.div.internal.parser

fun interface ValueValidator<in T> {
    fun isValid(value: T): Boolean

    companion object {
        @JvmStatic
        fun <T> alwaysValid(): ValueValidator<T> = ValueValidator { true }
    }
}

fun interface ListValidator<in T> {
    fun isValid(list: List<T>): Boolean

    companion object {
        @JvmStatic
        fun <T> alwaysValid(): ListValidator<T> = ListValidator { true }
    }
}
