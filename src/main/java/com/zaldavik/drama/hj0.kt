package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope

class SourceProducer(
    private val source: BaseFeedRequester,
) {
    suspend fun produce(producerScope: ProducerScope<Any?>) {
        val expectedEvent = source.settings.uid
        val callback = MultiCallback(source, expectedEvent, producerScope)

        source.onEvent(expectedEvent, callback)
    }
}
