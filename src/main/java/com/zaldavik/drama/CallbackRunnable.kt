/*
 * Index 0 calls the holder's element as an optional no-argument function; any other caseIndex
 * passes the holder on.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref

class CallbackRunnable(
    val ref: Ref.ObjectRef<*>,
    val caseIndex: Int
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                val f = ref.element as Function0<*>?
                f?.invoke()
            }

            else -> {
                yads.ah0.b(ref)
            }
        }
    }
}
