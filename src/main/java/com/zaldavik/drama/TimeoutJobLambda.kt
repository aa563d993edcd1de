/*
 * Runs a block under a new SupervisorJob whose parent is the slot's current job, and stores that
 * supervisor back in the slot. A CompletionLambda is registered on the scope's Job, and its handle
 * goes to a JobCallback on the supervisor.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal suspend fun JobMonitor11.runSupervised(slot: JobHolder, block: suspend () -> Any?) {
    val supervisor = SupervisorJob(slot.job)
    // Throws if the scope's context has no Job.
    val parentDisposable = scope.coroutineContext[Job]!!
    val cleanupHandle = parentDisposable.invokeOnCompletion(CompletionLambda(supervisor, 29))
    supervisor.invokeOnCompletion(JobCallback(cleanupHandle, 0) as (Throwable?) -> Unit)
    slot.job = supervisor

    try {
        block()
    } catch (ex: Throwable) {
        supervisor.completeExceptionally(ex)
        throw ex
    } finally {
        // After completeExceptionally this complete has no effect, so a failure stays recorded.
        supervisor.complete()
    }
}
