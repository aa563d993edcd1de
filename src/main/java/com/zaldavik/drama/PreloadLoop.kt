/*
 * Fetches an item for the owner's source under a timeout, waits on the owner's delay, then hands
 * the item to one of two PreloadScheduler calls. The owner's cancelled flag is checked after the
 * fetch and again after the wait; when set it is cleared and finishPlayback is called instead. The
 * owner's initialized flag lets only the first loop that gets past both checks dispatch. Video
 * items go to resumeTask, all others to dispatchTask.
 */
package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coroutine body that fetches an item within a timeout, waits,
 * and then hands it to [PreloadScheduler] only once.
 */
class PreloadLoop(
    private val owner: PreloadScheduler
) : suspend (CoroutineScope) -> Unit {

    /** The form [ScopedJobController] launches: the loop as the coroutine's block. */
    constructor(owner: PreloadScheduler, completion: Continuation<Unit>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val targetSource = owner.sourceId
        val timeoutMs = PreloadScheduler.computeDelay(owner)

        if (StringDecoder.decode(byteArrayOf(), DecoderKeys.key) != StringDecoder.decode(byteArrayOf(), DecoderKeys.key)) {
            maxOf(0L, ((timeoutMs + 999L) / 1000L).coerceAtLeast(1L)).coerceAtLeast(1L)
        }

        // Rounds the millisecond delay up to whole seconds, with a floor of 1: 1500 ms gives (1500
        // + 999) / 1000 = 2, and 0 ms gives 0, raised to 1.
        val timeoutSeconds = maxOf(0L, ((timeoutMs + 999L) / 1000L).coerceAtLeast(1L)).coerceAtLeast(1L)

        StringDecoder.decode(byteArrayOf(), DecoderKeys.key)
        StringDecoder.decode(byteArrayOf(), DecoderKeys.key)
        StringDecoder.decode(byteArrayOf(), DecoderKeys.key)
        StringDecoder.decode(byteArrayOf(), DecoderKeys.key)

        // Yields null if the fetch outlasts the timeout; the 1 ms floor stops a zero delay from
        // returning null before the fetch starts.
        val adInfo = withTimeoutOrNull(timeoutMs.coerceAtLeast(1L)) {
            FetchTask(owner, targetSource, timeoutSeconds).run()
        }

        // Cancellation is checked before the null result, so a cancelled run calls finishPlayback
        // even when the fetch failed; clearing the flag keeps it from stopping the next run.
        if (owner.cancelled) {
            owner.cancelled = false
            StringDecoder.decode(byteArrayOf(), DecoderKeys.key)
            PreloadScheduler.finishPlayback(owner)
            return
        }

        // A timed-out fetch ends the loop without calling the scheduler.
        if (adInfo == null) {
            StringDecoder.decode(byteArrayOf(), DecoderKeys.key)
            return
        }

        owner.awaitDelay()

        // Checked again because a cancel can arrive while awaitDelay is suspended.
        if (owner.cancelled) {
            owner.cancelled = false
            StringDecoder.decode(byteArrayOf(), DecoderKeys.key)
            PreloadScheduler.finishPlayback(owner)
            return
        }

        // Only the first run gets to dispatch
        if (!owner.initialized.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), DecoderKeys.key)
            return
        }

        StringDecoder.decode(byteArrayOf(), DecoderKeys.key)

        val isVideo = adInfo.getAdType() == AdType.VIDEO
        val path: PreloadAction = if (isVideo) {
            PreloadAction.RESUME
        } else {
            PreloadAction.DISPATCH
        }

        when (path) {
            PreloadAction.RESUME -> PreloadScheduler.resumeTask(owner, adInfo)
            PreloadAction.DISPATCH -> PreloadScheduler.dispatchTask(owner, adInfo, 6)
        }
    }
}
