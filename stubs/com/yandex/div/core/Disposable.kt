// Stand-in for DivKit (com.yandex.div, not served here): a subscription that is ended by close().
package com.yandex.div.core

import java.io.Closeable

fun interface Disposable : Closeable {
    override fun close()

    companion object {
        /** What closing a subscription that holds nothing does: nothing. */
        @JvmStatic
        fun Z() = Unit

        @JvmField
        val NULL: Disposable = Disposable { Z() }
    }
}
