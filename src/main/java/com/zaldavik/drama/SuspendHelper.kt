/*
 * Runs a session's task in a new Job parented to the session's job, inside the scope's context
 * plus a call context, and suspends until the result arrives. If the caller is cancelled, that Job
 * is cancelled too.
 */
package com.zaldavik.drama

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

object SuspendHelper {
    /**
     * 在作用域中运行会话
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun runInScope(scope: ScopedCloseable, session: PreloadSession): Any {
        val sessionJob = session.job
        val sessionScope = Job(sessionJob)
        val mergedContext = scope.coroutineContext + sessionScope + ClientConfigContext.callContext
        
        val currentJob = currentCoroutineContext()[Job]
        if (currentJob != null) {
            // With invokeImmediately, a caller that is already cancelling cancels the session job
            // at once. The disposable is released when that job completes.
            val disposable = currentJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) {
                sessionScope.cancel()
            }
            sessionScope.invokeOnCompletion {
                disposable.dispose()
            }
        }

        val task = scope.async(mergedContext + ContextElement(mergedContext)) {
            SessionTask(scope, session)()
        }

        return task.await()
    }
}
