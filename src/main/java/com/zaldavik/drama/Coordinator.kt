package com.zaldavik.drama

/** The request attribute that [ListenerRegistrar] sets: a function giving the flag the request was configured with. */
object Coordinator {
    @JvmField
    val KEY = AttributeKey<() -> Boolean>("Coordinator", TypeInfo(Function0::class, null))

    /** Runs each response validator left in [validators] on [response]; resumed by CoordinatorContinuation. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resume(validators: Iterator<*>?, response: ErrorDetail?) {
        validators?.forEach { (it as suspend (ErrorDetail?) -> Unit)(response) }
    }
}
