package com.zaldavik.drama

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SdkInitCoroutine — serialised SDK-side boot.
 *
 * Creates the store, completes [DeferredHolder.readyDeferred] with it, runs the two
 * store preparation steps on the IO dispatcher one after the other, then
 * initialises the SDK for [context] and reports it as initialised.
 */
suspend fun sdkInitCoroutine(
    context: Context 
    
    ) {
    val store = DatabaseHolder(context)

    // The deferred is completed before the preparation steps run, so waiters get the store while
    // cleanup may still be in progress.
    DeferredHolder.readyDeferred.complete(store)

    // first preparation step on the IO dispatcher
    withContext(Dispatchers.IO){
        ExpiredIdsCleaner(store).clean()
    }

    // second preparation step on the IO dispatcher
    withContext(Dispatchers.IO){
        execSqlCoroutine(store)

    }

    // This runs only after both IO steps return. A throw from either step skips initialisation.
    SdkBootstrap.initialize(context)

    SdkBootstrap.onInitialized(context)

}
