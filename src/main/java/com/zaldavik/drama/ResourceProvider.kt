package com.zaldavik.drama

/** What a tag list calls with the tag the user taps (the search screen runs a search for it). */
typealias ResourceProvider = (JsonItem) -> Any?
