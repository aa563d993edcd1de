package com.zaldavik.drama

import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runInterruptible

/**
 * The flow block of StreamCollectionLambda: a widget's image at [url], loaded at [width] x [height] when [sized]
 * (else at its own size), emitted once; null when it does not load. [tag] names the request;
 * [completion] is the unused continuation slot of the call site.
 */
class StreamEmitter(
    private val url: String,
    private val tag: String?,
    private val width: Int,
    private val height: Int,
    private val sized: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val bitmap = runInterruptible(Dispatchers.IO) {
            runCatching {
                val request = Glide.with(SdkBootstrap.application).asBitmap().load(url)
                (if (sized) request.submit(width, height) else request.submit()).get()
            }.getOrNull()
        }
        collector.emit(bitmap)
    }
}
