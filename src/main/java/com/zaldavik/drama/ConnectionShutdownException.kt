package com.zaldavik.drama

import java.io.IOException

/** The HTTP/2 connection was shut down before the stream could be opened on it. */
class ConnectionShutdownException : IOException()
