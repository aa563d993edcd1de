package com.zaldavik.drama

import com.moloco.sdk.internal.publisher.z2z2z
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.Z22
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.Z2Z2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.Z2Z5
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.Z55Z5
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.zz5zz
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.z2Zz2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.z2Zz5
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.zZ5Z2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.zZ5Z5
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ZZZ2z
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z522z
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * ResultMappingCollector's mode 1: it maps the Moloco SDK's internal VAST media models through that
 * SDK's internal media tasks, which no public API reaches; only that SDK builds this mode. Kept here
 * unchanged (as an extension) and excluded.
 */
internal object ResultMappingCollectorMoloco {
    private suspend fun emitStream(value: Any?) {
        val model = value as Z522z
        val apiClient = source as ZZZ2z
        val sm = if (!enabled) {
            // media task runs on the IO dispatcher
            val result = withContext(
                Dispatchers.IO,
                Z2Z5(model.z2zz, apiClient.z2z5Z_2, null) as suspend CoroutineScope.() -> Any?
            ) as zz5zz
            when (result) {
                is Z2Z2 -> {
                    model to result.z2zz
                }
                is Z55Z5 -> {
                    (holder as Ref.ObjectRef<Any?>).element = z2z2z.zZ5Z5(result)
                    null
                }
            }
        } else {
            // labelled stream task runs on the IO dispatcher
            val result = withContext(
                Dispatchers.IO,
                Z22(model.z2zz, apiClient.z2z5Z_2, label, null) as suspend CoroutineScope.() -> Any?
            ) as z2Zz2
            when (result) {
                is zZ5Z2 -> model to result.z2zz
                is z2Zz5 -> model to result.z2zz
                is zZ5Z5 -> {
                    (holder as Ref.ObjectRef<Any?>).element = z2z2z.zZ5Z5(result.z2zz)
                    null
                }
            }
        } ?: return
        downstream.emit(sm)
    }
}
