// TransformingFlow's mode 1, moved here unchanged from TransformingFlow.kt, out of the build: its source is kotlinx-coroutines'
// internal CancellableFlow (kotlinx.coroutines.flow.CancellableFlow). Mode 0 is back in TransformingFlow.kt.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ZZZ2z
import kotlinx.coroutines.flow.CancellableFlow
import kotlin.jvm.internal.Ref

class TransformingFlow {
    constructor(
        source: CancellableFlow<Any?>,
        flag: Boolean,
        count: ZZZ2z,
        tag: String,
        scope: Ref.ObjectRef<*>
    ) {
        mode = 1
        this.source = source
        this.flag = flag
        this.count = count
        this.tag = tag
        this.scope = scope
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            else -> (source as CancellableFlow<Any?>).collect(ResultMappingCollector(
                collector,
                flag,
                count as ZZZ2z,
                tag,
                scope as Ref.ObjectRef<*>
            ))
        }
    }
}
