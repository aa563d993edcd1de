package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunner(
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The launch block that Java code (CoroutineUtils.launchInScope, BannerLoader) builds around a suspend block it
     * holds as a plain Function1; the completion is not kept.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    constructor(block: Function1<*, *>, completion: Continuation<*>?) : this(block as suspend () -> Unit)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        block()
    }
}
