package com.zaldavik.drama

/** One queued analytics row: its id (the time it was stored), its JSON payload and its upload state. */
class EntryRecord(
    @JvmField val id: Long,
    @JvmField val payload: String,
    @JvmField val status: Int,
) {
    val timeMillis: Long
        get() = id

    val key: String
        get() = id.toString()

    companion object {
        /** Gson reads every JSON number as a Double: whole numbers go back to Long, the rest stay as read. */
        @JvmStatic
        fun normalizeValue(value: Any): Any =
            if (value is Double && value % 1.0 == 0.0 && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
                value.toLong()
            } else {
                value
            }
    }
}
