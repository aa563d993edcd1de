package com.zaldavik.drama

/** The result of a read channel that is closed, with the failure that closed it (null when the source just ended). */
class ClosedResult(@JvmField val cause: Throwable?)
