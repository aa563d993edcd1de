package com.zaldavik.drama

/** Field names of the JSON bodies the app writes. */
object JsonKeys {
    const val IS_REPEAT = "is_repeat"
    const val bundle = "bundle"
    const val data = "data"
    const val price = "price"
    const val sessionId = "session_id"
    const val testMode = "test_mode"
    const val url = "url"
}
