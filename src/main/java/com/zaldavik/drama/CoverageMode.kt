package com.zaldavik.drama

/** How much of an element must be covered (partly). */
enum class CoverageMode(@JvmField val value: String) {
    PARTIAL("partial");

    companion object {
        /** Tells a [CoverageMode] value. */
        @JvmField val isCoverageMode: (Any) -> Any? = { it is CoverageMode }
    }
}
