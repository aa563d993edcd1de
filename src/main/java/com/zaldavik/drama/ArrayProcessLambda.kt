/*
 * Hands a fixed list of strings to the app repository in one batch insert when invoked as a
 * suspend function. The companion helper completes the scope's job, but only when that job is a
 * CompletableJob.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ArrayProcessLambda(val items: ArrayList<String>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        AppContextProvider.repository.insertBatch(items)
    }

    companion object {
        /** Ends [scope]'s job: the response it stands for is released. */
        @JvmStatic
        fun release(scope: CoroutineScope) {
            (scope.coroutineContext[Job] as? CompletableJob)?.complete()
        }
    }
}
