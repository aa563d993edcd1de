package com.zaldavik.drama

/** An error reported with its own description ([CommonUtils.logInternal] logs [toString] instead of a stack trace). */
open class DetailedError(message: String?, cause: Throwable? = null) : Exception(message, cause)
