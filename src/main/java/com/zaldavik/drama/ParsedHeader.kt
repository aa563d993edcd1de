package com.zaldavik.drama

/** What ArgUtils.parseHeader reads from a response body: its prefix and the entry after it. */
class ParsedHeader(val primary: String?, val secondary: CacheEntry?)
