package com.zaldavik.drama

import java.io.IOException

/** The connection was shut down before the request could be sent on it; the call may retry elsewhere. */
class ConnectionShutdownException : IOException()
