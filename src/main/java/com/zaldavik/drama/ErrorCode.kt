package com.zaldavik.drama

/** State reported for a load request: waiting, queued, failed, or a plain info/error report. */
enum class ErrorCode {
    UNKNOWN,
    PENDING,
    QUEUED,
    FAILED,
    INFO,
    ERROR
}
