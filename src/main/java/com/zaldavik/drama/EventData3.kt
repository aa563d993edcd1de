package com.zaldavik.drama

internal class EventData3(private val controller: PreloadScheduler) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The form AnimatorUpdateHandler launches on the activity's scope (the completion is the coroutine's own).
    constructor(controller: PreloadScheduler, completion: kotlin.coroutines.Continuation<*>?) : this(controller)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Step 1: Let the controller handle the event
        controller.onEventHandled()

        // Step 2: Check if controller has stopped - early exit if finished
        if (controller.finished) return

        // Step 3: Check if controller is paused - mark for restart and exit
        if (controller.paused) {
            controller.needsRestart = true
            return
        }

        // Step 4: Let the controller receive the event
        controller.onEventReceived()

        // Step 5: If controller stopped during processing, skip remaining steps
        if (controller.finished) return

        // Step 6: If pending callbacks remain, do not finalize yet
        if (ConsentManager.pendingCallbacks.isNotEmpty()) return

        // Step 7: No pending callbacks - finish playback
        controller.finishPlayback()
    }
}
