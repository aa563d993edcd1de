package com.zaldavik.drama

/** An exception that carries another throwable as its cause. */
open class ThrowableWrapper(cause: Throwable) : RuntimeException(cause)
