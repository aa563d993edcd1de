/*
 * Sends a batch of analytics events, each converted with toMap, to the analytics API and reduces
 * the result to an Outcome<Unit>. The call runs on the IO dispatcher. Errors inside the flow are
 * emitted as Outcome.Failure with code -1. Exceptions escaping the flow, such as first() on a flow
 * that never emitted, are caught by runCatching and mapped to the same failure shape.
 */
package com.zaldavik.drama

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

object QueryService {

    /**
     * Decoded once, when the object is first initialized.
     */
    val endpointSuffix: String = StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)

    suspend fun queryItems(
        events: List<AnalyticsEvent>
    ): Outcome<Unit> {

        val uuid = UUID.randomUUID().toString().take(8)
        val url = "${AppRuntimeUtils.sessionHolder.currentConfig().baseUrl}$endpointSuffix"
        val preview = events.take(2).joinToString { it.toString() }

        // Debug log; only the argument evaluation is left in release builds.
        events.size
        val requestLogger = LogUtils
        StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
        StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
        StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
        StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
        requestLogger.javaClass

        val result = runCatching {
            AnalyticsModule.analyticsApi
                .trackEvents(events.map { it.toMap() }, StringDecoder.decode(byteArrayOf(), KeyBytes.KEY))
                .flowOn(Dispatchers.IO)
                .catch { error: Throwable ->
                    emit(
                        Outcome.Failure(
                            code = -1,
                            name = error.message ?: StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
                        )
                    )
                }
                .first()
        }

        // A null exception means the flow produced a value. Otherwise the failure is built from
        // the exception's message.
        val error = result.exceptionOrNull()
        val outcome: Outcome<Unit>
        if (error == null) {
            // Because of erasure, the cast checks only that the value is an Outcome, not its type
            // argument.
            outcome = result.getOrThrow() as Outcome<Unit>
            // For a Failure, these hold its code and name, e.g. -1 from the in-flow catch. For
            // other outcomes they are null and a decoded default. They feed only the logging
            // block.
            val failureCode = (outcome as? Outcome.Failure)?.code
            val detail = if (outcome is Outcome.Failure) outcome.name else StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            // Debug log; only the argument evaluation is left in release builds.
            val resultLogger = LogUtils
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            resultLogger.javaClass
        } else {
            // Debug log; only the argument evaluation is left in release builds.
            val errorLogger = LogUtils
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            error.message
            StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            error.stackTraceToString()
            errorLogger.javaClass
            // Uses the same code -1 as the in-flow catch, so callers see one failure shape
            // wherever the error arose.
            outcome = Outcome.Failure(
                code = -1,
                name = error.message ?: StringDecoder.decode(byteArrayOf(), KeyBytes.KEY)
            )
        }
        return outcome
    }
}
