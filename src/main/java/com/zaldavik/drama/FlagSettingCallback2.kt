/*
 * A completion callback that sets both a plain boolean reference and an atomic flag to true,
 * whatever the cause.
 */
package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class FlagSettingCallback2(
    private val flagRef: Ref.BooleanRef,
    private val flag: AtomicBoolean
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        flagRef.element = true
        flag.set(true)
    }
}
