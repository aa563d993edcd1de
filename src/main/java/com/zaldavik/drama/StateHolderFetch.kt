package com.zaldavik.drama

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/** The first result of the feed request for [list]'s ids ([FeedRequestProducer], as LoadItemsTask asks it). */
@Suppress("UNCHECKED_CAST")
suspend fun StateHolder.fetch(list: ArrayList<Any?>): LoadResult =
    callbackFlow<LoadResult> { with(FeedRequestProducer(this@fetch, list as ArrayList<String>)) { produce() } }.first()
