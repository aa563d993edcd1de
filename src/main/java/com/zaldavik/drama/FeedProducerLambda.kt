/*
 * Turns a callback-based feed request into a producer: the listener is handed the producer scope,
 * and the request is issued from inside it.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK

import java.util.ArrayList

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FeedProducerLambda(private val categoryIds: ArrayList<*>) : suspend (ProducerScope<Any?>) -> Unit {
	override suspend fun invoke(producerScope: ProducerScope<Any?>) {
		val feedListChannelListener = FeedListChannelListener(producerScope)
		PSSDK.requestFeedListByCategoryIds(null, categoryIds as List<Number>, 1, categoryIds.size, feedListChannelListener)
		// Suspends until the scope closes; without it the producer would end before any callback
		// arrived.
		producerScope.awaitClose()
	}
}
