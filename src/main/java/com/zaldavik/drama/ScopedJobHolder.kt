package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Retry state of one playback session of [VideoPlayerView]. On a player error [PlayerStateHandler]
 * waits with backoff (by [timing]: 1 s, doubled each try, at most 8 s; 3 tries) in [scope], then calls
 * [onRetry]; after the last try it calls [onFailure] with the error. A READY state or the end of the
 * session cancels [job] and resets the count.
 */
class ScopedJobHolder(
    val scope: CoroutineScope,
    val timing: TimingConfig,
    val onRetry: (() -> Unit)?,
    val onFailure: (PlayError) -> Unit
) {
    /** VideoPlayerView passes its dispatching lambdas: an [AdCallbackTask] (kind 6, restart playback)
     *  and a [JobCallback] (kind 14, show the error). */
    constructor(scope: CoroutineScope, timing: TimingConfig, retry: AdCallbackTask, failure: JobCallback) :
        this(scope, timing, { retry.invoke(null); Unit }, { error -> failure.invoke(error); Unit })

    /** The pending retry. */
    var job: Job? = null

    /** Tries made so far in this session. */
    var retryCount: Int = 0

    /** VideoPlayerView's name for [retryCount] (it resets it to 0 when a session ends). */
    var pendingSessionId: Int
        get() = retryCount
        set(value) { retryCount = value }

    /** What [DelayedCallback] hands to [callback] once its delay ran out. */
    var value: Any? = null

    /** What [DelayedCallback] calls with [value]. */
    var callback: (Any?) -> Unit = {}
}
