package com.zaldavik.drama

/** The byte source a cache entry is read from: the tree's [StreamSource]. */
typealias CacheSource = StreamSource
