/*
 * Returns one load result: a REGION_UNSUPPORTED error when SdkInitializer rejects the region, an
 * empty TaggedValue2 while the owner is already loading, and otherwise the value left by a
 * callback flow whose upstream runs on Dispatchers.IO.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class LoadItemsTask(owner: ErrorFlowOwner, items: ArrayList<Any?>) {
    private val owner = owner
    private val items = items
    
    suspend fun run(): Any {
        if (!SdkInitializer.isRegionSupported()) {
            return WrappedValue(ErrorInfo2.REGION_UNSUPPORTED)
        }
        
        if (owner.loading) {
            return TaggedValue2(emptyList<Any?>(), false)
        }
        
        // Shared by the completion handler and the final collector; if neither replaces it, run
        // returns the NO_RESULT error.
        val result = Ref.ObjectRef<Any>()
        result.element = WrappedValue(ErrorInfo2.NO_RESULT)
        
        callbackFlow<LoadResult> {
            with(FeedRequestProducer(owner, items as ArrayList<String>)) { produce() }
        }.onEach { CollectLambda()(it as LoadResult) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorCatchLambda2(0, owner)(this, it) }
            .onCompletion(ErrorHandlerLambda(result, owner))
            .collect(LatestValueCollector5(result))
        
        return result.element
    }
}
