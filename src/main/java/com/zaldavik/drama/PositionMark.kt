package com.zaldavik.drama

/** Where a text too long for its lines is cut: nowhere, at its start, its end or its middle. */
enum class PositionMark(@JvmField val value: String) {
    NONE("none"), START("start"), END("end"), MIDDLE("middle");

    companion object {
        /** Reads a mark from its JSON name (a text's truncate). */
        @JvmField val LAST_BOUND = TruncateConverter()
    }
}
