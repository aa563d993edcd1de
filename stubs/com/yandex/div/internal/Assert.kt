// Stand-in for DivKit (com.yandex.div, not served here): assertions of the library.
package com.yandex.div.internal

object Assert {
    @JvmStatic
    fun fail(message: String) {
        throw AssertionError(message)
    }
}
