// Moved unchanged from BackgroundSyncer: syncAll prepares its batches through BatchHelper2, which exists nowhere in the
// tree; its only callers are runDeferred (DeferredRunLambda) and a decompiled continuation (StepContinuation).
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BackgroundSyncerUnreached {
    suspend fun syncAll(action: TriggerType2) {
        // Batches are prepared on the IO dispatcher, then handled one after another on Main.
        val batches = withContext(Dispatchers.IO) {
            BatchHelper2.prepareBatches()
        }
        withContext(Dispatchers.Main) {
            // Sequential execution
            for (batch in batches) {
                batch.peekKey(action)
            }
        }
    }
}
