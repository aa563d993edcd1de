package com.zaldavik.drama

/** The same appender, as the cache and history queries name it. */
typealias TextAppender = DecodedAppender
