/*
 * Loads a Bitmap for a query by collecting a prefetch callback flow into a shared reference.
 * invoke prepares the loader and builds an ImagePrefetchProducer over the id range. It collects
 * the producer's flow with BitmapCollector2, which writes into the reference, runs
 * FlowErrorAndCheckLambda when the flow completes, and returns the reference's element, which is
 * null if nothing was stored.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onCompletion

class ResultCollector2 : suspend (CoroutineScope) -> Any? {
    private val repository: RemoteViewsLoader
    private val query: String
    private val startId: Int
    private val endId: Int
    private val tag: String

    constructor(
        repository: RemoteViewsLoader,
        query: String,
        startId: Int,
        endId: Int,
        tag: String
    ) : super() {
        this.repository = repository
        this.query = query
        this.startId = startId
        this.endId = endId
        this.tag = tag
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = Ref.ObjectRef<Bitmap?>()

        RemoteViewsLoader.prepare()

        // Alleen waar als geen van beide ids -1, -2 of 0 is
        val isSpecialPage = setOf(-1, -2, 0).let { specialIds ->
            !specialIds.contains(startId) && !specialIds.contains(endId)
        }

        // isSpecialPage is false for startId 5 and endId 0, because 0 is one of the excluded ids.
        val flow = callbackFlow {
            ImagePrefetchProducer(
                tag,
                query,
                startId,
                endId,
                isSpecialPage
            ).produce(this)
        }

        flow.onCompletion { FlowErrorAndCheckLambda(repository, query)(this, it) }.collect(
            BitmapCollector2(query, result)
        )

        return result.element
    }
}
