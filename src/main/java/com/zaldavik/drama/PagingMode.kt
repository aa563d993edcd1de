package com.zaldavik.drama

/** Whether the feed pages are shown as usual ([DEFAULT]) or held while a video plays ([PLAYING]). */
enum class PagingMode {
    DEFAULT,
    PLAYING,
}
