package com.zaldavik.drama

/** Which keyword group an install referrer matched; NONE when it matched none. */
enum class ReferrerType {
    FIRST,
    SECOND,
    THIRD,
    NONE
}
