/*
 * Registers a MultiCallback with the repository for the event taken from secondBuffer's start
 * value, so the callback can feed the given producer scope.
 */
package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope

class SourceProducer(
    private val source: BaseSyncRepository,
) {
    suspend fun produce(producerScope: ProducerScope<Any?>) {
        val expectedEvent = source.secondBuffer.startValue
        val callback = MultiCallback(source, expectedEvent, producerScope)

        source.onEvent(expectedEvent, callback)
    }
}
