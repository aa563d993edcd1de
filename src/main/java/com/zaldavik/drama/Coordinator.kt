package com.zaldavik.drama

/** The request attribute that [ListenerRegistrar] sets: a function giving the flag the request was configured with. */
object Coordinator {
    @JvmField
    val KEY = AttributeKey<() -> Boolean>("Coordinator", TypeInfo(Function0::class, null))
}
