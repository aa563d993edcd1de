package com.zaldavik.drama

import io.ktor.client.plugins.HttpRequestTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/** Waits [timeout] ms, then cancels [executionJob], the request's job, with the request's timeout failure. */
class RequestTimeoutJob(
    private val timeout: Long,
    private val request: JobHolder,
    private val executionJob: Job
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeout)
        val cause = HttpRequestTimeoutException(request.urlBuilder.toString(), timeout, null)
        executionJob.cancel(cause.message!!, cause)
    }
}
