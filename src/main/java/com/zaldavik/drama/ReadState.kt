package com.zaldavik.drama

import kotlinx.coroutines.CompletableJob
import kotlinx.io.Buffer
import kotlinx.io.RawSource

/**
 * A read channel over [source]: [readSourceLoop] fills [buffer] from it and, once the source is exhausted, closes it,
 * completes [listener] and sets [result].
 */
class ReadState(@JvmField val source: RawSource, @JvmField val listener: CompletableJob) {
    @JvmField
    val buffer = Buffer()

    @JvmField
    var result: Any? = null
}
