/*
 * Wraps an upstream flow and forwards its values through a ResultMappingCollector in one of two
 * setups chosen by the constructor. mode records which constructor ran: 0 for SourceFlow with
 * DramaRepository and CoroutineScope, 1 for CancellableFlow with ZZZ2z and Ref.ObjectRef. collect
 * casts the stored fields back to exactly those types, so the fields and mode must always come
 * from the same constructor. Each collect call wraps the downstream collector in a new
 * ResultMappingCollector, and the flow's own fields never change after construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ZZZ2z
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TransformingFlow : Flow<Any?> {
    @JvmField
    val mode: Int
    @JvmField
    val source: Flow<Any?>
    /**
     * This holds a DramaRepository in mode 0 or a ZZZ2z in mode 1.
     */
    @JvmField
    val count: Any?
    @JvmField
    val tag: String
    @JvmField
    val flag: Boolean
    @JvmField
    val scope: Any?

    constructor(
        source: CancellableFlow<Any?>,
        flag: Boolean,
        count: ZZZ2z,
        tag: String,
        scope: Ref.ObjectRef<*>
    ) {
        // Mode 1 makes collect use the CancellableFlow branch.
        mode = 1
        this.source = source
        this.flag = flag
        this.count = count
        this.tag = tag
        this.scope = scope
    }

    constructor(
        source: SourceFlow,
        count: DramaRepository,
        tag: String,
        flag: Boolean,
        scope: CoroutineScope
    ) {
        // Mode 0 makes collect use the SourceFlow branch, where the collector's arguments come in
        // a different order.
        mode = 0
        this.source = source
        this.count = count
        this.tag = tag
        this.flag = flag
        this.scope = scope
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // 上游数据经 ResultMappingCollector 转发给下游
        when (mode) {
            0 -> (source as SourceFlow).collect(ResultMappingCollector(
                collector,
                count as DramaRepository,
                tag,
                flag,
                scope as CoroutineScope
            ))
            else -> (source as CancellableFlow<Any?>).collect(ResultMappingCollector(
                collector,
                flag,
                count as ZZZ2z,
                tag,
                scope as Ref.ObjectRef<Any?>
            ))
        }
    }
}
