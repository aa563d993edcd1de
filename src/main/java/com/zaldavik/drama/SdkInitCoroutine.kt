package com.zaldavik.drama

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SdkInitCoroutine — serialised SDK-side boot.
 *
 * Creates the store, completes [SdkBootstrap.storeDeferred] with it, runs the two
 * store preparation steps on the IO dispatcher one after the other, then
 * initialises the SDK for [context] and reports it as initialised.
 */
suspend fun sdkInitCoroutine(
    context: Context 
    
    ) {
    val store = AppDatabaseStore(context)

    // The deferred is completed before the preparation steps run, so waiters get the store while
    // cleanup may still be in progress.
    SdkBootstrap.storeDeferred.complete(store)

    // first preparation step on the IO dispatcher
    withContext(Dispatchers.IO){
        store .expiredIdsCleaner()
    }

    // second preparation step on the IO dispatcher
    withContext(Dispatchers.IO){
        store.execSqlCoroutine()

    }

    // This runs only after both IO steps return. A throw from either step skips initialisation.
    SdkBootstrap.initialize(context)

    SdkBootstrap.onInitialized(context)

}
