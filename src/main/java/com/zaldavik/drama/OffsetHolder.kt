package com.zaldavik.drama

/** Paging position of a repository's server requests: [startValue] is the page asked for next. */
class OffsetHolder {
    @JvmField
    var startValue: Int = DramaRepository.INITIAL_OFFSET

    fun reset() {
        startValue = DramaRepository.INITIAL_OFFSET
    }

    /** The page the next request asks for, as the request builders read it. */
    val sourceId: Int
        get() = startValue

    val count: Int
        get() = startValue
}
