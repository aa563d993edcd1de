package com.zaldavik.drama

/** The client an [HttpStatement] runs on: it sends a built request and answers with its call. */
abstract class PipelineContext {
    abstract suspend fun send(builder: JobHolder): ChainSource
}
