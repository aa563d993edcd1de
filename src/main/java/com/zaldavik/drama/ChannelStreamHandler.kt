/*
 * Converts a pipeline response that is a ByteReadChannel into an InputStream when the expected
 * type asks for one. The channel is wrapped in two StreamAdapter layers, and the pipeline resumes
 * with a new container that keeps the same expected type. Any other combination passes through
 * without calling resume.
 */
package com.zaldavik.drama

import java.io.InputStream
import kotlinx.coroutines.Job

class ChannelStreamHandler {
    suspend fun handle(scope: PipelineBase, request: HttpResponseContainer) {
        val expect = request.expectedType
        val rawValue = request.response
        if (rawValue is ByteReadChannel) {
            if (expect.type == InputStream::class) {
                val channel = rawValue
                // This cast throws ClassCastException if the pipeline subject is not a
                // ChainSource.
                val currentJob = (scope.subject as ChainSource).coroutineContext[Job]
                val wrapped = StreamAdapter(channel, 0)
                val result = StreamAdapter(wrapped, 2)
                scope.resume(HttpResponseContainer(expect, result))
            }
        }
    }
}
