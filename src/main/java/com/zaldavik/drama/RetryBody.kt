/*
 * Sends a request through the owner's fetch and retries it under a policy taken from the request's
 * attributes, with the constructor values as defaults. Each pass copies the request into a fresh
 * child and, after the first pass, lets the attempt block adjust the child from the previous
 * attempt. The pass then either returns the call or records a retry, logs an event, waits the
 * computed delay and loops. A thrown failure is rethrown once attempts run out or the backoff
 * check declines it.
 */
package com.zaldavik.drama

class RetryBody(
    private val defaultPredicate: (ShouldRetryContext, AdResponse2, ErrorDetail) -> Boolean,
    private val defaultBackoff: (ShouldRetryContext, JobHolder, Throwable) -> Boolean,
    private val defaultMaxAttempts: Int,
    private val defaultOnRetry: (RetryDelayContext, Int) -> Long,
    private val defaultAttemptBlock: (RetryModifyContext, JobHolder) -> Unit,
    private val retryConfig: TaskQueue2,
    private val retryContext: RetryContext
) {
    suspend operator fun invoke(requestScope: CoroutineScopeHolder, request: JobHolder): ChainSource {
        val attributes = request.attributes
        // Each attribute replaces its default only when present, because a missing key yields null
        // and the elvis falls back.
        val predicate = attributes.get(RetryKeys.predicateKey) as ((ShouldRetryContext, AdResponse2, ErrorDetail) -> Boolean)? ?: defaultPredicate
        val backoff = attributes.get(RetryKeys.backoffKey) as ((ShouldRetryContext, JobHolder, Throwable) -> Boolean)? ?: defaultBackoff
        val maxAttempts = attributes.get(RetryKeys.maxAttemptsKey) as Int? ?: defaultMaxAttempts
        val onRetry = attributes.get(RetryKeys.onRetryKey) as ((RetryDelayContext, Int) -> Long)? ?: defaultOnRetry
        val attemptBlock = attributes.get(RetryKeys.attemptBlockKey) as ((RetryModifyContext, JobHolder) -> Unit)? ?: defaultAttemptBlock

        // Counts retries already made. With maxAttempts 2, the attempt goes 0 to 1 to 2 and the
        // third fetch returns, so there are at most three fetches.
        var attempt = 0
        var lastRetry: RetryAttempt? = null

        while (true) {
            val child = JobHolder()
            child.copyFrom(request)

            // Registers a JobCallback for the child on the completion of the parent request's job,
            // on every pass.
            request.job.invokeOnCompletion(JobCallback(child, 1) as (Throwable?) -> Unit)

            val retry = try {
                // 重试前先按上一次的结果修改子请求
                if (lastRetry != null) {
                    attemptBlock(RetryModifyContext(request, lastRetry.modifyInfo), child)
                }
                val call = requestScope.owner.fetch(child) as ChainSource
                // A retry is chosen only while attempts remain and the predicate accepts the
                // request and response; otherwise this call is final.
                if (attempt < maxAttempts && predicate(ShouldRetryContext(), call.request, call.getResponse())) {
                    RetryAttempt(child, ++attempt, call.response, null)
                } else {
                    // 不再重试：按需处理响应内容后返回本次调用
                    val response = call.getResponse()
                    // When the body-saved marker is present, the content is awaited before the
                    // call is returned.
                    if (response.request.attributes.map.containsKey(SaveBodySupport.bodySaved)) {
                        response.content.awaitRead(1)
                    }
                    return call
                }
            } catch (cause: Throwable) {
                if (attempt >= maxAttempts || !backoff(ShouldRetryContext(), child, cause)) {
                    throw cause
                }
                RetryAttempt(child, ++attempt, null, cause)
            }

            retryConfig.owner.events.log(RetryKeys.logTag)

            // The delay comes from the onRetry function, which gets this retry's delay info and
            // the already-incremented attempt count.
            val delayMillis = onRetry(RetryDelayContext(retry.delayInfo), attempt)
            retryContext(delayMillis)

            lastRetry = retry
            RetryLogging.logger.trace("Retrying request ${request.settings} attempt: $attempt")
        }
    }
}
