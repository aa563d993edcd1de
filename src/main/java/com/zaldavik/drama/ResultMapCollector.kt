/*
 * Turns each ApiResult into a value for the downstream collector. A failure becomes a WrappedValue
 * holding an ErrorInfo2 built from the result's code and message. A success is read as a
 * SectionConfig, and its sections become ad records that the repository prepares. Kind 0 prepares
 * the records as they are, while other kinds are normalized by BaseFeedLoader first. The list then
 * goes through CommonResultJson and the repository's timed fetch. If that fetch returns items, a
 * LoadedState is emitted; otherwise the shared EMPTY error is emitted.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ResultMapCollector(
    val collector: FlowCollector<Any>,
    val repository: FeedLoader,
    val scope: CoroutineScope,
    val kind: Int
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {

        if (!value.isSuccess) {
            StringCodec.decode(byteArrayOf(), CodecKeys.key)
            repository.primary
            StringCodec.decode(byteArrayOf(), CodecKeys.key)
            // If the code cannot be converted with toInt, the error carries -100 instead of
            // letting the exception end the flow.
            val ex = runCatching { value.code.toInt() }.getOrDefault(-100)
            val errorKey = ErrorInfo2(ex, value.message, 1)
            collector.emit(WrappedValue(errorKey))
        } else {
            StringCodec.decode(byteArrayOf(), CodecKeys.key)
            repository.primary
            StringCodec.decode(byteArrayOf(), CodecKeys.key)
            // Null data or null sections leave the list empty rather than throwing, so the flow
            // ends with the EMPTY error.
            val result = value.data as SectionConfig?
            result?.sections?.size

            // Kind 0 keeps the mapped records as they are; other kinds normalize them first
            val list = result?.sections
                ?.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
                ?.let {
                    if (kind == 0) {
                        repository.prepareRecords(it)
                    } else {
                        repository.prepareRecords(BaseFeedLoader.normalizeRecords(it))
                    }
                }
                ?.toMutableList()
                ?: mutableListOf()

            val source = result?.source ?: ""
            val origin = result?.origin ?: ""
            if (kind == 0) {
                Logger2.logger.setThreadLocalForAll(StringCodec.decode(byteArrayOf(), CodecKeys.key))
            } else {
                StringCodec.decode(byteArrayOf(), CodecKeys.key)
            }
            StringCodec.decode(byteArrayOf(), CodecKeys.key)
            StringCodec.decode(byteArrayOf(), CodecKeys.key)
            val appRepository = AppContextProvider.getRepository()
            CommonResultJson.run(appRepository, list)
            // The fetched result alone decides the outcome: a null or empty return emits
            // ErrorInfo2.EMPTY, even when sections were present.
            val xUlE = repository.fetchWithTimeout(list)
            if (!xUlE.isNullOrEmpty()) {

                collector.emit(
                    LoadedState(
                        NamedItems(
                            source, origin,
                            xUlE
                        ),
                        false
                    )
                )
            } else {
                collector.emit(WrappedValue(ErrorInfo2.EMPTY))
            }
        }
    }

}
