/*
 * Sends a copy of a stored request through the client and returns the error detail of a saved copy
 * of the response body. execute builds the copy, sends it and saves the body, then passes the
 * original response to consumeResponse, which completes that response's job, cancels its content
 * and waits for the job to end.
 */
package com.zaldavik.drama

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class HttpStatement {
    private val request: JobHolder
    private val client: PipelineContext

    constructor(request: JobHolder, client: PipelineContext) {
        this.request = request
        this.client = client
    }

    suspend fun execute(): ErrorDetail {
        try {
            // Voer de request uit en verkrijg de respons
            val builder = JobHolder().apply {
                job = request.job
                copyFrom(request)
            }

            val response = client.send(builder)

            // Verkrijg de bruikbare inhoud, sluit de oorspronkelijke respons af en retourneer de inhoud
            val savedResponse = DramaJsonHelper.fetchSourceBytes(response)
            val detail = savedResponse.errorDetail
            consumeResponse(response.getResponse())
            return detail
        } catch (e: CancellationException) {
            // A cancellation is rethrown as whatever unwrapCancellation returns.
            throw PermissionUtils.unwrapCancellation(e)
        }
    }

    suspend fun consumeResponse(detail: ErrorDetail) {
        val job = detail.coroutineContext[Job] as CompletableJob
        job.complete()
        try {
            // Errors from cancelling the content are swallowed so that join still runs.
            detail.content.cancel(null)
        } catch (th: Throwable) {
        }
        job.join()
    }

    override fun toString(): String {
        return "HttpStatement[" + this.request.settings + "]"
    }
}
