/*
 * Runs the tag request in the producer scope.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 按标签获取短剧
 */
private suspend fun ProducerScope<*>.produceDramaTag(tagId: Int) {
    // The listener gets this producer scope, so SDK callbacks can feed the channel.
    PSSDK.requestDramaByTag(4L, tagId, 30, FeedListChannelListener2(this))
    // Suspends until the channel closes; returning early would end the producer before results
    // arrive.
    awaitClose()
}
