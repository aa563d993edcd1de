/*
 * Runs two suspending loaders at the same time and merges their list payloads into one result,
 * unless a precondition returns an empty list first. Each loader runs in its own async child
 * inside one coroutine scope, so the scope waits for both. The value concatPair derives from the
 * two results decides the outcome: if it is non-null, a wrapped error is returned. Otherwise the
 * two lists are either shuffled together or interleaved, depending on mode.
 */
package com.zaldavik.drama

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class AwaitAndMergeLambda(
    private val condition: () -> Boolean, private val owner: BaseSyncRepository,
    private val cacheKey: String, private val mode: Int,
    private val firstBlock: suspend () -> LoadResult?,
    private val secondBlock: suspend () -> LoadResult?
) {
    suspend operator fun invoke(): Any {
        return coroutineScope {
            if (condition()) {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                owner.primary
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                owner.logger.name
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // When the condition holds, neither loader is started, and an empty list tagged
                // true is returned.
                return@coroutineScope TaggedValue2(ArrayList<Any?>(), true)
            }
            val d1 = async {
                firstBlock()
            }
            val d2 = async {
                secondBlock()
            }
            // A source that timed out counts as a failed one
            val r1 = d1.await() ?: WrappedValue(ErrorInfo2.TIMEOUT)
            val r2 = d2.await() ?: WrappedValue(ErrorInfo2.TIMEOUT)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // The tag is true if hasContent holds for either result, even when the other result
            // holds nothing.
            val isFromCache = ListUnwrapper.hasContent(r1) || ListUnwrapper.hasContent(r2)
            val hasError = DeviceAdUtilsKt.concatPair(
                ListUnwrapper.extractResult(r1),
                ListUnwrapper.extractResult(r2)
            )
            // A missing payload counts as an empty list rather than failing the merge.
            val list1: List<*> = ListUnwrapper.extractPayload(r1) as List<*>? ?: emptyList<Any>()
            val list2: List<*> = ListUnwrapper.extractPayload(r2) as List<*>? ?: emptyList<Any>()
            // For mode 1, the items of a three-item list and a two-item list come back as five
            // items in random order; any other mode leaves the ordering to interleave.
            val merged = if (mode == 1) (list1 + list2).shuffled() else AppContextProvider.interleave(list1, list2)
            // On error the merged list is discarded.
            val result = if (hasError != null) {
                KeyedPair(WrappedValue(hasError), hasError as ErrorInfo2?)
            } else {
                KeyedPair(TaggedValue2(merged.toMutableList(), isFromCache), null)
            }
            if (result.extra != null) {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                owner.primary
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                owner.logger.name
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            } else {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                owner.primary
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                owner.logger.name
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            }
            // Only the key is returned; the extra error is used just to choose the branch above.
            result.key
        }
    }
}
