/*
 * Dispatches on kind. Kind 0 decides whether a failed ContentViewModel load should be retried, and
 * any other kind appends a User-Agent header to a request holder. Only the second invoke argument
 * is read; the first and third are ignored.
 */
package com.zaldavik.drama

class RetryOrAgentLambda(private val captured: Any?, private val kind: Int) : suspend (Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            // A second argument that is not a Throwable, or a captured value that is not a
            // ContentViewModel, throws ClassCastException.
            0 -> retryOrFail(second as Throwable, captured as ContentViewModel)
            else -> addUserAgent(second as JobHolder, captured as String?)
        }
    }

    // Retries while the failure matches the expected message, up to five attempts.
    private fun retryOrFail(e: Throwable, vm: ContentViewModel): Boolean {
        val key = SharedStringKey.KEY
        if (e is Exception && e.message == StringDecoder.decode(byteArrayOf(), key)) {
            Logger2.logger.throwCause(StringDecoder.decode(byteArrayOf(), key))
            StringDecoder.decode(byteArrayOf(), key)
            vm.currentPage
            StringDecoder.decode(byteArrayOf(), key)
            // The counter is incremented before the check: from 3 it becomes 4 and returns true,
            // and from 4 it becomes 5 and returns false.
            vm.currentPage += 1
            return vm.currentPage < 5
        }
        // Any other failure returns false at once and leaves currentPage unchanged.
        Logger2.logger.throwCause(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        vm.currentPage
        StringDecoder.decode(byteArrayOf(), key)
        e.message
        return false
    }

    private fun addUserAgent(request: JobHolder, agent: String?) {
        Logger2.logger.trace("Adding User-Agent header: agent for ${request.settings}")
        SeparateValueHeaders.names
        // A null agent leaves the headers untouched.
        if (agent != null) {
            request.headers.append("User-Agent", agent.toString())
        }
    }
}
