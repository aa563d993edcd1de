package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/**
 * The request of one server page of a repository buffer ([FlowLoader2]): the page [config] asks for
 * next, of the content source [source] (the buffer's kind), with the repository's demotion flag;
 * emits the raw answer for the parse stage.
 */
class PageFetchTask(
    private val request: BaseSyncRepository,
    private val source: Int,
    private val config: PlaybackState2,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val response = ServiceLocator.apiService2.fetchFiltered(
            StringDecoder.decode(byteArrayOf(), DecodeKey.bytes),
            0,
            request.enabled,
            CurrentUserId.resolveLanguage(),
            source,
            config.startValue,
            PAGE_SIZE,
        )
        collector.emit(response)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
