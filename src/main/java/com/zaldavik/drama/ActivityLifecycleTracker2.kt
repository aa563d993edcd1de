/*
 * Tracks activity lifecycle for the whole process: it counts started activities, records the
 * latest resume time, completes a one-shot readiness signal on the first resume, and emits on
 * eventFlow when a show is pending. Callers suspend in awaitReady until some activity has resumed.
 * The flags pendingShow, isShowing and lastShownTime are read in onActivityResumed to decide
 * whether to emit.
 */
package com.zaldavik.drama

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow

object ActivityLifecycleTracker2 : Application.ActivityLifecycleCallbacks {

    val dispatcher = ForegroundStateTracker()
    
    suspend fun awaitReady() {
        readyDeferred.await()
    }
    
    /**
     * The extra buffer of 4 lets tryEmit from the callback succeed while collectors lag; with
     * replay zero and no collector, the emission is dropped.
     */
    val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 4)
    
    @Volatile var lastResumeTime = 0L
    val startedActivityCount = AtomicInteger(0)
    val readyDeferred = CompletableDeferred<Unit>()
    var isInForeground = false

    @Volatile var pendingShow = false
    @JvmField @Volatile var isShowing = false
    @JvmField @Volatile var lastShownTime = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    
    override fun onActivityStarted(activity: Activity) {
        // getAndIncrement returns the previous count, so only the 0 to 1 transition sets
        // isInForeground.
        if (startedActivityCount.getAndIncrement() == 0) {
            isInForeground = true
        }
    }
    
    override fun onActivityResumed(activity: Activity) {
        val now = SystemClock.elapsedRealtime()
        lastResumeTime = now
        
        if (!readyDeferred.isCompleted) readyDeferred.complete(Unit)
        
        // Any resume clears isInForeground, so it stays true only between the first start and the
        // next resume.
        if (isInForeground) {
            isInForeground = false
        }
        
        // Emits only when a show is pending, none is showing, and at least 500 ms have passed
        // since lastShownTime; for example, shown at 10000 and resumed at 10400 returns early.
        if (!pendingShow || isShowing || now - lastShownTime < 500L) {
            return
        }
        StringDecoder.decode(byteArrayOf(), LifecycleTrackerKey.key)
        eventFlow.tryEmit(Unit)
    }
    
    override fun onActivityPaused(activity: Activity) {}
    
    override fun onActivityStopped(activity: Activity) {
        // decrementAndGet returns the new count, so 0 means the last started activity has stopped.
        if (startedActivityCount.decrementAndGet() == 0) {
            isInForeground = false
            StringDecoder.decode(byteArrayOf(), LifecycleTrackerKey.key)
        }
    }
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
