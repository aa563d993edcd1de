package com.zaldavik.drama

/** Why a request or search gave no usable result. */
enum class FailureReason {
    EMPTY_RESPONSE,
    INVALID_RESPONSE,
    SERVER_ERROR,
    REPORTABLE,
    NO_RESULT,
    NO_DATA,
    TIMEOUT
}
