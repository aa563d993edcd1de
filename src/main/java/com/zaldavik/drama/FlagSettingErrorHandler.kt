/*
 * Error callback that ignores the throwable and marks the failure in both a plain boolean ref and
 * an atomic flag.
 */
package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class FlagSettingErrorHandler(
    val errorFlag: Ref.BooleanRef,
    val failedFlag: AtomicBoolean,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        errorFlag.element = true
        failedFlag.set(true)
    }
}
