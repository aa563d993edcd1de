package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The request step of a feed repository's page of [key] ([resolveFlowLambda]): emits the server
 * answer of [FeedRepository.fetchFlow] for the repository's current page.
 */
class FeedLoadBlock(
    private val source: FeedRepository,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(source.fetchFlow(key))
    }
}

/** The catch step of that page load: the same error handler the combined page uses. */
typealias FeedErrorBlock<T> = FlowErrorHandler<T>

/** The REST service the remote-config and search requests go through. */
val StartupTracker.api: Lazy<ApiService2>
    get() = ServiceLocator.shared.apiService

/** A GET of [path] with [params] as its query. */
suspend fun ApiService2.query(path: String, params: Map<String, String>): HashMap<String, Any> = queryMap(path, params)
