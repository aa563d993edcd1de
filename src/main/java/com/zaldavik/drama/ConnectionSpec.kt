package com.zaldavik.drama

/** The kinds of connection the HTTP client may open: TLS first, then plain text. */
enum class ConnectionSpec(@JvmField val isTls: Boolean) {
    PRIMARY(true),
    SECONDARY(false),
}
