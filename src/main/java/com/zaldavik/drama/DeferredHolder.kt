/*
 * Waits for a database holder to be published through a shared deferred, runs a cursor check
 * against it on the IO dispatcher, and when that check returns true logs an entry and enqueues one
 * network-constrained background work request. Some other code must complete readyDeferred before
 * awaitAndEnqueue can get past its await. Because the request is enqueued as named unique work
 * with the REPLACE policy, a new request replaces any pending one under the same name.
 */
package com.zaldavik.drama

import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Thortter
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeferredHolder {
    /**
     * Volatile so that a deferred assigned on one thread is seen by coroutines that await it on
     * another.
     */
    @Volatile
    var readyDeferred: CompletableDeferred<DatabaseHolder> = CompletableDeferred()
    val scope = CoroutineScope(Dispatchers.IO)
    val taskQueue = DispatchFunction2(29)
    val enqueueRef = FunctionRefDispatcher(1, this, DeferredHolder::class.java,
        StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key),
        StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key),
        0, 1)

    fun enqueueSync(context: Context) {
        val request = OneTimeWorkRequest.Builder(Thortter::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The continuation is built directly with REPLACE, so enqueuing again under the same name
        // cancels and replaces the earlier pending request.
        WorkContinuationImpl(
            WorkManagerImpl.getInstance(context),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key),
            ExistingWorkPolicy.REPLACE,
            listOf(request)
        ).enqueue()
    }

    suspend fun awaitAndEnqueue(context: Context) {
        // Suspends until readyDeferred is completed elsewhere; if it is never completed, this call
        // never returns.
        val holder = readyDeferred.await()
        val matched = withContext(Dispatchers.IO) { CursorMatchLambda(holder)() }
        if (matched) {
            Logger2.logEntry(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key))
            enqueueSync(context)
        }
    }
}
