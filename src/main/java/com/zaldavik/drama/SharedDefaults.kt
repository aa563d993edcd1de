package com.zaldavik.drama

/** The default [CallbackRegistry2]'s constructor reads (a class-init touch). */
object SharedDefaults {
    @JvmField
    val value: Int = 0
}
