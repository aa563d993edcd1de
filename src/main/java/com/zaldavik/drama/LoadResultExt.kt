package com.zaldavik.drama

// Result-style reads of a LoadResult, over ListUnwrapper, as the feed mergers call them.

/** Whether the load succeeded and has more pages. */
val LoadResult.isSuccess: Boolean
    get() = ListUnwrapper.hasContent(this)

/** The failure of a load, or null for a page. */
fun LoadResult.getThrowableOrNull(): ErrorInfo2? = ListUnwrapper.extractResult(this)

/** The dramas of a page, or null for a failure. */
@Suppress("UNCHECKED_CAST")
fun LoadResult.getOrNull(): List<DramaSummary>? = ListUnwrapper.extractPayload(this) as List<DramaSummary>?

/** The failure of two loads, or null when one of them succeeded. */
fun mergeErrors(first: ErrorInfo2?, second: ErrorInfo2?): ErrorInfo2? = DeviceAdUtilsKt.concatPair(first, second)
