package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The pieces of QuietHoursTask's notification pipeline (source, stages, completion step, collector).
// No file names a member of its repository, config or items, nor what a stage does: each stage passes
// the items on as they come, and the collector keeps the last one.

/** The repository QuietHoursTask's stages are given. */
class PlayConfig

/** The config QuietHoursTask's stages are given. */
class SplashAdController {
    /** The reflective search of the ad-quality monitor (WebViewUtils.executeRequest). */
    @JvmField val secondary: Any? = InterstitialAdAdapter(14)

    companion object {
        private val instance = SplashAdController()

        @JvmStatic
        fun getInstance(): SplashAdController = instance
    }
}

/** An item QuietHoursTask's source emits. */
class SkipInterceptor

/** The pipeline's source: emits [items] in order. */
class ItemSource(
    private val repository: PlayConfig,
    private val config: SplashAdController,
    private val items: ArrayList<SkipInterceptor>,
    completion: Continuation<Any?>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        for (item in items) collector.emit(item)
    }
}

/** A stage of the pipeline (QuietHoursTask's kinds 5-8): passes [upstream]'s items on. */
@Suppress("FunctionName")
fun Mapper(upstream: Flow<Any?>, first: Any?, second: Any?, kind: Int): Flow<Any?> = FlowStage(upstream, first, kind)

/** The pipeline's last stage: passes [upstream]'s items on. */
class FlowStage(private val upstream: Flow<Any?>, private val owner: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}

/** The pipeline's completion step: nothing to do. */
class FlowCallback(arity: Int, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
    }
}

/** The pipeline's collector: keeps the last item. */
class EntryCollector(private val kind: Int, private val config: SplashAdController, private val repository: PlayConfig) :
    FlowCollector<Any?> {
    @JvmField
    var last: Any? = null

    override suspend fun emit(value: Any?) {
        last = value
    }
}
