package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [request] with the image loader [params] for PainterLoadLambda, answering an ImageFetchState or an
 * ImageLoadFailure. No loader engine is named for it, so the request fails (no image).
 */
class ExecuteRequestLambda(
    private val request: ImageRequest,
    private val params: ImageParams,
    completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ImageLoadFailure(null, request, UnsupportedOperationException())
}
