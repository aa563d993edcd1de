// Stand-in for DivKit (com.yandex.div, not served here): gives the stored value of a name to expressions.
package com.yandex.div.evaluable

interface StoredValueProvider {
    fun zZ5Z5(name: String): Any?
}
