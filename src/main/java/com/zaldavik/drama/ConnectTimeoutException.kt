package com.zaldavik.drama

import java.io.IOException

/** A connection that could not be opened within the configured connect timeout ([ProcessTraceHelper.invokeWithConnectTimeout]). */
class ConnectTimeoutException(message: String, cause: Throwable?) : IOException(message, cause)
