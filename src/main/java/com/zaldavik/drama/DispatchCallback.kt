package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * The detail fragment's callback ChannelProducer3 sets (kind 2): the fragment answers whether its content loaded, and
 * ChannelProducer2 sends the item (or nothing) down the producer's channel and closes it.
 */
class DispatchCallback(
    private val sink: ResultSink,
    private val source: IndexedEntry,
    private val channel: ProducerScope<ContentItem?>,
    private val position: Int,
    private val fragment: ShortPlayDetailFragment2,
    private val wrapper: ValueHolder,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(loaded: Any?): Any? = channel.launch {
        ChannelProducer2(loaded as Boolean, source, channel as ProducerScope<Any?>, position, fragment, sink, wrapper).produce()
    }
}
