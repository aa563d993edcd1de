package com.zaldavik.drama

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob

/** The client job's completion handler (kind 29): the request job fails with the client's cause, or completes. */
class CompletionLambda(private val target: Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val job = target as CompletableJob
        if (cause != null) {
            job.cancel(CancellationException(cause.message, cause))
        } else {
            job.complete()
        }
    }
}
