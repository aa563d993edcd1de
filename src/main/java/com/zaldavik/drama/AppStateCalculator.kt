package com.zaldavik.drama

import kotlin.jvm.internal.Ref

/** Counts the app's returns to the foreground in [count]. */
class AppStateCalculator(
    @JvmField val kind: Int,
    @JvmField val count: Ref.IntRef,
    @JvmField val self: Ref.ObjectRef<AppStateCalculator>,
) : (Boolean) -> Unit {
    override fun invoke(foreground: Boolean) {
        if (foreground) count.element++
    }
}
