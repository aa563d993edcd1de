package com.zaldavik.drama

/** Ads fetched for one slot, with the error that stopped the fetch (null when none did). */
class FetchResult(@JvmField val items: List<Any?>, @JvmField val error: Any?)
