/*
 * Fills a shared result list with keys built from incoming ShortPlay batches, and emits that list
 * downstream once it holds six. Items whose id is in excludedIds are skipped. A call that leaves
 * fewer than six entries throws instead of emitting.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

class ShortPlayCollector(
    @JvmField val downstream: FlowCollector<ArrayList<Any>>,
    @JvmField val total: Ref.IntRef,
    @JvmField val config: ContentViewModel,
    @JvmField val result: ArrayList<Any>,
    @JvmField val excludedIds: List<Long>
) : FlowCollector<List<ShortPlay>?> {
    override suspend fun emit(value: List<ShortPlay>?) {
        // Counts every received item, excluded ones included; a null batch adds zero.
        total.element += value?.size ?: 0
        Logging.logger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        value?.forEach {
            // With an empty result and ten admitted items, six keys are added and the cap drops
            // the other four.
            if (it.id !in excludedIds && result.size < 6) {
                result.add(ShortPlayUtils.buildPlayKey(it))
            }
        }
        // result outlives the call, so entries added before this throw stay in place for the next
        // emit.
        if (result.size < 6) {
            throw Exception(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        }
        Logging.logger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        downstream.emit(result)
    }
}
