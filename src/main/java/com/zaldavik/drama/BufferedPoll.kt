package com.zaldavik.drama

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the next page of one of a repository's sources: a source that is off answers DISABLED,
 * a source whose buffer has reached its end an empty page, a failing load its error.
 */
class BufferedPoll(
    private val enabled: Boolean,
    private val buffer: PlaybackState2,
    private val source: suspend () -> LoadResult?,
    private val owner: BaseSyncRepository,
    private val tag: String,
) : suspend (CoroutineScope) -> LoadResult? {

    override suspend fun invoke(scope: CoroutineScope): LoadResult? {
        if (!enabled) {
            return WrappedValue(ErrorInfo2.DISABLED)
        }
        if (!buffer.enabled) {
            return TaggedValue2(ArrayList<Any?>(), false)
        }
        return try {
            source()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            owner.primary
            tag
            WrappedValue(ErrorInfo2.fromThrowable(e))
        }
    }
}
