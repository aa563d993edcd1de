// Stand-in for DivKit (com.yandex.div, not served here): a model that gives a hash of its properties.
package com.yandex.div.data

interface Hashable {
    fun hash(): Int
}
