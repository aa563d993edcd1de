package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow

/** [ChannelProducer]'s items as a flow; the last one collected is the result, as [CollectLambda3] gives [ChannelProducer3]'s. */
class FlowCollectLambda4(private val source: IndexedEntry, private val options: ResultSink) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(arg: Any? = null): Any? {
        val mutable = StringUtils.createRef(arg)
        channelFlow<ContentItem?> { ChannelProducer(source, options).invoke(this as ProducerScope<Any>) }.collect(LatestValueCollector6(mutable))
        return mutable.element
    }
}
