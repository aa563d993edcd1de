package com.zaldavik.drama

/** An error that carries the throwable it stands for as its cause ([Y2Factory] builds it). */
class WrappedError(cause: Throwable) : ThrowableWrapper(cause)
