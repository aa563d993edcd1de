package com.zaldavik.drama

/** Outcome of the background sync checks: which of the two checks passed, or neither. */
enum class CheckResult {
    FIRST_PASS,
    SECOND_PASS,
    FAILED
}
