/*
 * Error callback that sets both a shared Ref.BooleanRef and an AtomicBoolean to true on any
 * Throwable.
 */
package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class FlagSettingCallback(private val flag: Ref.BooleanRef,
                          private val atomicFlag: AtomicBoolean) : (Throwable)->Unit {
    override fun invoke(error: Throwable) {
        flag.element = true
        atomicFlag.set(true)
    }
}
