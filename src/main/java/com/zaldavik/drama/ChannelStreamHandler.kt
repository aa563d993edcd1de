package com.zaldavik.drama

import java.io.InputStream
import kotlinx.coroutines.Job

class ChannelStreamHandler {
    suspend fun handle(scope: PipelineBase, request: BassetAud) {
        val expect = request.scope
        val rawValue = request.version
        if (rawValue is ByteReadChannel) {
            if (expect.scope == InputStream::class) {
                val channel = rawValue
                val currentJob = (scope.subject as ChainSource).coroutineContext[Job]
                val wrapped = StreamAdapter(channel, 0)
                val result = StreamAdapter(wrapped, 2)
                scope.resume(BassetAud(expect, result))
            }
        }
    }
}
