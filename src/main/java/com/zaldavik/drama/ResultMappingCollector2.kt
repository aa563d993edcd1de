/*
 * Turns each ApiResult into a LoadResult and emits it to downstream, with the branch chosen by
 * mode, which is fixed at construction. Each constructor stores a collaborator in state, and
 * sometimes context, which emit later casts to the type its branch needs. A failed result becomes
 * a WrappedValue around ErrorInfo2. A successful one has its SectionConfig sections built into
 * records, filtered, handed to runOnIoDispatcher, usually fetched through the collaborator, and
 * emitted as TaggedValue2 with an enabled flag.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [ApiResult] to a [LoadResult] and passes it downstream.
 * How the sections are filtered and loaded depends on [mode].
 */
class ResultMappingCollector2 : FlowCollector<ApiResult> {
    /**
     * Values 0 and 1 have their own branches and 2 goes to emitMapped. Any other value, such as 3
     * or -1, takes the else branch.
     */
    val mode: Int
    val downstream: FlowCollector<LoadResult>
    /**
     * The object emit casts per mode: SimpleSyncRepository for 0, TrackedSyncRepository for 1,
     * ParseCallTracker for 2, and CountedSyncRepository otherwise.
     */
    val state: Any
    /**
     * Within this class only emitMapped reads context, and it casts it to DataParserImpl.
     */
    val context: Any

    /**
     * Always sets mode to 2, so every result goes through emitMapped using this tracker and
     * parser.
     */
    constructor(
        downstream: FlowCollector<LoadResult>,
        tracker: ParseCallTracker,
        parser: DataParserImpl,
        tag: String
    ) {
        this.mode = 2
        this.downstream = downstream
        this.state = tracker
        this.context = parser
    }

    /**
     * The repository must be the subtype that the branch for this mode casts state to, or emit
     * throws ClassCastException.
     */
    constructor(
        downstream: FlowCollector<LoadResult>,
        repository: BaseSyncRepository,
        scope: CoroutineScope,
        mode: Int
    ) {
        this.mode = mode
        this.downstream = downstream
        this.state = repository
        this.context = scope
    }

    // The decoded strings and bare reads below are evaluated but their values are not used.
    override suspend fun emit(value: ApiResult) {
        when (mode) {
            0 -> {
                val repository = state as SimpleSyncRepository
                val result = value
                if (!result.isSuccess) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    // The code string is parsed to an Int, for example "404" gives 404, while
                    // "abc" fails and falls back to -100.
                    val code = runCatching { result.code.toInt() }.getOrDefault(-100)
                    downstream.emit(WrappedValue(ErrorInfo2(code, result.message, 1)))
                    return
                }
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val config = result.data as SectionConfig?
                config?.sections?.size
                // Each section is cast to ParsedConfig, built with buildAdRecord, then filtered by
                // StateHolder.filterEnabled. A null config or null sections gives an empty list.
                val list = config?.sections?.let { sections ->
                    StateHolder.filterEnabled(ArrayList(sections.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) })).toMutableList()
                } ?: ArrayList()
                // The list goes to runOnIoDispatcher before the fetch, so the fetch sees the same
                // list instance.
                DramaJsonHelper.runOnIoDispatcher(AppContextProvider.getRepository(), list)
                val fetched = repository.fetchWithTimeout(list)
                // A null fetch becomes ErrorInfo2.EMPTY. Mode 0 always tags a fetched result with
                // false.
                if (fetched != null) {
                    downstream.emit(TaggedValue2(fetched, false))
                } else {
                    downstream.emit(WrappedValue(ErrorInfo2.EMPTY))
                }
            }
            1 -> {
                val repository = state as TrackedSyncRepository
                val result = value
                if (!result.isSuccess) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    repository.callTracker.callIndex
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    val code = runCatching { result.code.toInt() }.getOrDefault(-100)
                    downstream.emit(WrappedValue(ErrorInfo2(code, result.message, 1)))
                    return
                }
                val tracker = repository.callTracker
                // A null config leaves tracker.enabled false. The flag is stored on the tracker,
                // and the emit below reads it back from there.
                val config = result.data as SectionConfig?
                tracker.enabled = config?.enabled ?: false
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                repository.callTracker.callIndex
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                config?.sections?.size
                // callIndex rises once per successful result, before the fetch. The failure path
                // above reads it without incrementing it.
                repository.callTracker.callIndex++
                val list = config?.sections?.let { sections ->
                    repository.excludeKnown(
                        StateHolder.filterEnabled(ArrayList(sections.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }))
                    ).toMutableList()
                } ?: ArrayList()
                DramaJsonHelper.runOnIoDispatcher(AppContextProvider.getRepository(), list)
                val fetched = repository.fetchWithTimeout(list)
                // Unlike emitMapped, an empty but non-null fetch is still emitted as TaggedValue2
                // here.
                if (fetched == null) {
                    downstream.emit(WrappedValue(ErrorInfo2.EMPTY))
                } else {
                    downstream.emit(TaggedValue2(fetched, tracker.enabled))
                }
            }
            2 -> {
                emitMapped(value)
            }
            else -> {
                val result = value
                val success = result.isSuccess
                val repository = state as CountedSyncRepository
                if (!success) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    repository.primary
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    repository.callTracker.callIndex
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    val code = runCatching { result.code.toInt() }.getOrDefault(-100)
                    downstream.emit(WrappedValue(ErrorInfo2(code, result.message, 1)))
                    return
                }
                // The enabled flag is only kept locally here and is not written to the tracker.
                val config = result.data as SectionConfig?
                val enabled = config != null && config.enabled
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                repository.primary
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                repository.callTracker.callIndex
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                config?.sections?.size
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                repository.callTracker.callIndex++
                val mapped = config?.sections?.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
                // A null config maps to an empty list, which still passes through excludeKnown and
                // then prepareRecords.
                val list = prepareRecords(repository.excludeKnown(mapped ?: emptyList())).toMutableList()
                DramaJsonHelper.runOnIoDispatcher(AppContextProvider.getRepository(), list)
                // This branch has no fetch step, so success always emits TaggedValue2, even for an
                // empty list, and never ErrorInfo2.EMPTY.
                downstream.emit(TaggedValue2(list, enabled))
            }
        }
    }

    /**
     * Handles mode 2: state must be a ParseCallTracker and context a DataParserImpl.
     */
    private suspend fun emitMapped(value: ApiResult) {
        val tracker = state as ParseCallTracker
        val parser = context as DataParserImpl
        val result = value
        if (!result.isSuccess) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            parser.primary
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            tracker.callIndex
            parser.logger.name
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // toIntOrNull gives the same fallback as the other branches, so "abc" becomes -100.
            val error = ErrorInfo2(result.code.toIntOrNull() ?: -100, result.message, 1)
            downstream.emit(WrappedValue(error))
            return
        }
        val config = result.data as SectionConfig?
        tracker.enabled = config?.enabled ?: false
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        parser.primary
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        parser.logger.name
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        config?.sections?.size
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // This counts the same way as modes 1 and the else branch: one increment per successful
        // result, before the records are built.
        tracker.callIndex++
        val list = config?.sections?.let { sections ->
            parser.excludeKnown(sections.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }).toMutableList()
        } ?: ArrayList()
        // In this path the records skip filterEnabled and only go through the parser's
        // excludeKnown.
        DramaJsonHelper.runOnIoDispatcher(AppContextProvider.getRepository(), list)
        val fetched = parser.fetchWithTimeout(list)
        // A null or empty fetch becomes a fresh empty list, so success in mode 2 never emits an
        // error value.
        val records = if (fetched == null || fetched.isEmpty()) ArrayList() else fetched
        downstream.emit(TaggedValue2(records, tracker.enabled))
    }
}
