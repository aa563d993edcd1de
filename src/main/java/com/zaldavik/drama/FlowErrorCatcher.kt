package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

// Catch handler for flows: emits the caught throwable as an error item instead of rethrowing it.
internal suspend fun FlowCollector<Any?>.catchError(
    savedError: Throwable
) = emit(WrappedValue(ErrorInfo2.fromThrowable(savedError)))
