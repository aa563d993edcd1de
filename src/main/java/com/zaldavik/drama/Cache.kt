package com.zaldavik.drama

/** The HTTP client's response cache, as the client and its builder name it. */
typealias Cache = HttpCache
