package com.zaldavik.drama

/** A [Pipeline] was asked for what it can't do, such as a phase that was never registered. */
class PipelineException(message: String) : IllegalStateException(message)
