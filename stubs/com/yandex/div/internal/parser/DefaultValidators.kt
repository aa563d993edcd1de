// Stand-in for DivKit (com.yandex.div, not served here): the library's always-valid checks of values, strings and
// lists.
package com.yandex.div.internal.parser

object JsonParsers {
    @JvmStatic
    fun z2z5Z(list: List<*>): Boolean = true

    @JvmStatic
    fun zZ5Z2(value: Any): Boolean = true

    @JvmStatic
    fun z2zz(value: String): Boolean = true
}

object JsonTopologicalSorting {
    @JvmStatic
    fun z2zz(value: String): Boolean = true
}
