package com.zaldavik.drama

/** Ads fetched for one slot, with the error that stopped the fetch (null when none did). */
typealias FetchResult = ListWrapper
