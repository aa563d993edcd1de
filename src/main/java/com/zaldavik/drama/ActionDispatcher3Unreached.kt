// Bodies of ActionDispatcher3 that no file of the tree reaches (no caller makes an ActionDispatcher3 of these
// kinds) and whose owners no file declares (PageNavigator, PlListAdapter, ResetView, Empty) or are a library's
// internals (Moloco's http client): moved here unchanged from ActionDispatcher3.invoke's when, out of the build.
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.counratin.passratio.Decordit

private fun ActionDispatcher3.unreachedBodies(p1: Any?): Any? {
        return when (arity) {
            1 -> {
                val error = p1 as Throwable?
                if (error != null) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    error.message
                }
                (owner as PageNavigator).godNew = null
                Unit
            }
            5 -> {
                val error = p1 as Throwable?
                (owner as PlListAdapter).plList = null
                Unit
            }
            14 -> {
                val body = p1 as HeaderContainer?
                (owner as com.moloco.sdk.internal.http.z2zz).invoke(body)
                Unit
            }
            18 -> {
                val view = p1 as View?
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val parent = owner as ResetView
                parent.resetCall?.invoke(parent.pl, parent.crt, parent.ptd, parent.chg)
                Unit
            }
            25 -> {
                val view = p1 as View?
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val parent = owner as Empty
                parent.controller?.invoke(parent.episode, parent.playing, parent.playMode, parent.playIndex)
                Unit
            }
            else -> null
        }
}
