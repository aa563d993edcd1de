/*
 * Collects a channel flow fed by ChannelProducer3 into a ref seeded with arg, then returns
 * whatever that ref holds once collection ends.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.channelFlow

class CollectLambda3(private val source: IndexedEntry, private val options: ResultSink) {
    suspend operator fun invoke(arg: Any? = null): Any? {
        val mutable = StringUtils.createRef(arg)
        channelFlow { ChannelProducer3(source, options).produce(this) }.collect(LatestValueCollector6(mutable))
        return mutable.element
    }
}
