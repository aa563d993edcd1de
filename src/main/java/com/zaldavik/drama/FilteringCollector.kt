/*
 * Turns each ApiResult it collects into exactly one downstream value: either an error wrapper or a
 * filtered list of DramaSummary paired with a layout flag. emit picks a parser by mode, and every
 * parser checks isSuccess first and builds records from result.data through
 * AdWebBridge.buildAdRecord. Modes 0 and 3 and any other value narrow the records with
 * StateHolder.filterEnabled, while modes 1 and 2 use source.excludeKnown, and mode 2 also matches
 * on sourceType. All success paths end in emitFiltered, which runs the list through the repository
 * helper and source.fetchWithTimeout before emitting.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 排除过滤收集器
 *
 * 按 mode 选择解析方式，过滤后向下游发出结果；请求失败时发出错误信息。
 */
class FilteringCollector(
    private val downstream: FlowCollector<Any>,
    private val source: StateHolder,
    private val scope: CoroutineScope,
    private val mode: Int              // 0、1、2 各有解析方式，其余值按 3 处理
) : FlowCollector<Any> {

    // mode = 2
    constructor(
        delegate: FlowCollector<Any>, @Suppress("UNUSED_PARAMETER") typeName: String,
        @Suppress("UNUSED_PARAMETER") categoryId: Int, @Suppress("UNUSED_PARAMETER") pageSize: Int,
        exclusionFilter: StateHolder, exclusionScope: CoroutineScope,
    ) : this(
        downstream = delegate, source = exclusionFilter, scope = exclusionScope, mode = 2,
    )

    // mode = 1
    constructor(
        delegate: FlowCollector<Any>, @Suppress("UNUSED_PARAMETER") typeName: String,
        @Suppress("UNUSED_PARAMETER") typeKey: String,
        @Suppress("UNUSED_PARAMETER") categoryId: Int, @Suppress("UNUSED_PARAMETER") pageSize: Int,
        @Suppress("UNUSED_PARAMETER") maxRetries: Int, exclusionFilter: StateHolder,
        exclusionScope: CoroutineScope,
    ) : this(
        downstream = delegate, source = exclusionFilter, scope = exclusionScope, mode = 1,
    )

    /**
     * Value must be an ApiResult or the cast throws ClassCastException. Modes 0, 1 and 3 cast
     * here, while mode 2 casts inside emitSuspending, so an unknown mode such as 7 behaves like 3.
     */
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> emitMode0(value as ApiResult)
            1 -> emitMode1(value as ApiResult)
            2 -> emitSuspending(value)
            else -> emitMode3(value as ApiResult)
        }
    }

    /**
     * Handles mode 2, which the first secondary constructor sets. It treats data as a
     * SectionConfig and, unlike mode 1, keeps only matching source types.
     */
    private suspend fun emitSuspending(value: Any) {
        val result = value as ApiResult
        if (!result.isSuccess) {
            downstream.emit(errorValue(result))
            return
        }

        val emptyBytes1 = byteArrayOf()
        val xorBytes5 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes1, xorBytes5)

        val emptyBytes = byteArrayOf()
        val xorBytes6 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes, xorBytes6)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)

        // 排除已知条目后，只保留来源类型匹配的条目
        val sectionConfig = result.data as SectionConfig?
        val isNewLayout = sectionConfig?.enabled == true
        // A null config or null sections gives an empty list, which still goes through
        // emitFiltered, so downstream gets a result rather than nothing. Records survive only if
        // excludeKnown keeps them and their sourceType equals the string that
        // StringDecoder.xorDecode returns here.
        val allItems: MutableList<DramaSummary> = sectionConfig?.sections
            ?.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
            ?.let { source.excludeKnown(it) as List<DramaSummary> }
            ?.filter { it.sourceType == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k) }
            ?.toMutableList()
            ?: mutableListOf()

        emitFiltered(allItems, isNewLayout)
    }

    /**
     * Mode 0 is the only path that reads data as a plain list of ParsedConfig rather than a
     * SectionConfig. Its layout flag is always false.
     */
    private suspend fun emitMode0(result: ApiResult) {
        if (!result.isSuccess) {
            downstream.emit(errorValue(result))
            return
        }

        val emptyBytes2 = byteArrayOf()
        val xorBytes3 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes2, xorBytes3)

        val emptyBytes3 = byteArrayOf()
        val xorBytes4 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes3, xorBytes4)

        // 解析 data 列表，再应用过滤
        @Suppress("UNCHECKED_CAST")
        val rawConfigs = result.data as List<ParsedConfig>?
        val allItems: MutableList<DramaSummary> = rawConfigs
            ?.map { AdWebBridge.buildAdRecord(it, null) }
            ?.let { StateHolder.filterEnabled(ArrayList(it)) }
            ?.toMutableList()
            ?: mutableListOf()

        emitFiltered(allItems, false)
    }

    /**
     * Mode 1 matches mode 2 except that it skips the sourceType filter. Every record that
     * excludeKnown returns is passed on.
     */
    private suspend fun emitMode1(result: ApiResult) {
        if (!result.isSuccess) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
            downstream.emit(errorValue(result))
            return
        }

        val emptyBytes4 = byteArrayOf()
        val xorBytes7 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes4, xorBytes7)
        
        val emptyBytes = byteArrayOf()
        val xorBytes8 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes, xorBytes8)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.k)

        // 排除已知条目
        val sectionConfig = result.data as SectionConfig?
        val isNewLayout = sectionConfig?.enabled == true
        val allItems: MutableList<DramaSummary> = sectionConfig?.sections
            ?.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
            ?.let { source.excludeKnown(it) as List<DramaSummary> }
            ?.toMutableList()
            ?: mutableListOf()

        emitFiltered(allItems, isNewLayout)
    }

    /**
     * Covers mode 3 and every mode value other than 0, 1 and 2. It reads sections like modes 1 and
     * 2 but filters like mode 0, and always reports the layout flag as false.
     */
    private suspend fun emitMode3(result: ApiResult) {
        if (!result.isSuccess) {

            downstream.emit(errorValue(result))
            return
        }

        val emptyBytes5 = byteArrayOf()
        val xorBytes1 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes5, xorBytes1)

        val emptyBytes2 = byteArrayOf()
        val xorBytes2 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes2, xorBytes2)

        // 解析 data 中的 sections，再应用过滤
        val sectionConfig = result.data as SectionConfig?
        val allItems: MutableList<DramaSummary> = sectionConfig?.sections
            ?.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
            ?.let { StateHolder.filterEnabled(ArrayList(it)) }
            ?.toMutableList()
            ?: mutableListOf()

        emitFiltered(allItems, false)
    }

    /**
     * Shared tail of every success path. The list first goes with the repository to
     * DramaJsonHelper.runOnIoDispatcher, then to fetchWithTimeout. A null from fetchWithTimeout
     * becomes the default error, and any other result is emitted tagged with isNewLayout.
     */
    private suspend fun emitFiltered(allItems: MutableList<DramaSummary>, isNewLayout: Boolean) {
        val repository = AppContextProvider.getRepository()
        DramaJsonHelper.runOnIoDispatcher(repository, allItems)
        val filtered = source.fetchWithTimeout(allItems)
        if (filtered != null) {
            downstream.emit(TaggedValue2(filtered, isNewLayout))
        } else {
            downstream.emit(WrappedValue(ErrorInfo2.DEFAULT))
        }
    }

    /**
     * Builds the error value for a failed result. It is also the only path that emits before any
     * item parsing.
     */
    private fun errorValue(result: ApiResult): Any {
        val emptyBytes3 = byteArrayOf()
        val xorBytes9 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes3, xorBytes9)
        
        val emptyBytes4 = byteArrayOf()
        val xorBytes10 = ByteKeys.k
        StringDecoder.xorDecode(emptyBytes4, xorBytes10)

        // 错误码无法解析时使用 -100
        val code = runCatching { result.code.toInt() }.getOrDefault(-100)
        // The message is passed through unchanged. For example, a code of "503" yields
        // ErrorInfo2(503, message, 1).
        return WrappedValue(ErrorInfo2(code, result.message, 1))
    }
}
