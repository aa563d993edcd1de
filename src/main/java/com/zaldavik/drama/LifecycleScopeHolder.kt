package com.zaldavik.drama

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A scope on the main thread whose job is made on first use ([job]); its context (the job, the main dispatcher and a
 * handler) is MultiActionFunction2 kind 24's.
 */
class LifecycleScopeHolder : CoroutineScope {
    @JvmField
    val job: Lazy<Job> = lazy { SupervisorJob() }

    private val scopeContext = lazy { MultiActionFunction2(this, 24).invoke() as CoroutineContext }

    override val coroutineContext: CoroutineContext
        get() = scopeContext.value
}
