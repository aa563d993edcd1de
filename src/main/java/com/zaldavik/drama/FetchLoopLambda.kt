/*
 * Runs one step of a fetch loop: it marks the operation in progress, fetches an event, waits, and
 * then hands the result to PreloadScheduler.resumeTask. Cancellation is checked after the fetch
 * and after the delay, and firstCallTodo lets only one caller resume.
 */
package com.zaldavik.drama

internal suspend fun SuspendCallback14.runFetchLoop() {
    StringCipher.decode(byteArrayOf(), FetchLoopKeys.KEY)
    val self = tag
    StringCipher.decode(byteArrayOf(), FetchLoopKeys.KEY)
    opInProgress()
    StringCipher.decode(byteArrayOf(), FetchLoopKeys.KEY)
    val nextTimeSnapshot = lastEventTime
    val fetchResult = fetchEvent(FetchEventBlock(this, null))

    // A cancel set during the fetch is cleared and ends playback instead of resuming.
    if (cancelled) {
        cancelled = false
        StringCipher.decode(byteArrayOf(), FetchLoopKeys.KEY)
        PreloadScheduler.finishPlayback(this)
        return
    }

    if (fetchResult == null) {
        StringCipher.decode(byteArrayOf(), FetchLoopKeys.KEY)
        return
    }

    awaitDelay()

    if (cancelled) {
        cancelled = false
        StringCipher.decode(byteArrayOf(), FetchLoopKeys.KEY)
        PreloadScheduler.finishPlayback(this)
        return
    }

    waiting = true

    // Only the caller that flips firstCallTodo from false to true resumes the task; every later
    // call returns here.
    if (!firstCallTodo.compareAndSet(false, true)) {
        StringCipher.decode(byteArrayOf(), FetchLoopKeys.KEY)
        return
    }

    PreloadScheduler.resumeTask(this, fetchResult)
}
