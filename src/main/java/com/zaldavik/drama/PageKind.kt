package com.zaldavik.drama

/** The kind of page a player shows an ad action on: a short-play episode or a native page. */
enum class PageKind {
    SHORT,
    NATIVE,
}
