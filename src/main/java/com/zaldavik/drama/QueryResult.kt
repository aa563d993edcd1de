package com.zaldavik.drama

/**
 * Outcome of a signed store query: three values read from the answer, or why it failed.
 */
sealed class QueryResult

/** [confirmed] is set when [first] is 2. */
data class QuerySuccess(val first: Int, val second: Int, val third: Int, val confirmed: Boolean) : QueryResult()

data class QueryFailure(val message: String, val reason: FailureReason) : QueryResult()
