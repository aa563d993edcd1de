/*
 * Routes each upstream value through one of two paths, fixed by the constructor that was used, and
 * emits at most one result per value to the wrapped downstream collector. In mode 0 the value is
 * read as an ApiResult: a successful result with data is passed to the repository, and anything
 * else becomes a WrappedValue carrying ErrorInfo2, with a tracker event when enabled is true. In
 * mode 1 the value is read as a Z522z model and a task runs on Dispatchers.IO: some outcomes are
 * emitted as a pair, while another is stored into the shared ObjectRef and nothing is emitted.
 * Because source and holder are typed Any and cast on use, each must hold the type its mode
 * expects.
 */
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
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that maps each upstream value and forwards the result downstream.
 * Mode 0 maps API responses, mode 1 maps VAST media models.
 */
class ResultMappingCollector private constructor(
    val downstream: FlowCollector<Any?>,
    val source: Any,
    val label: String,
    val enabled: Boolean,
    val holder: Any,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Selects mode 0; the scope is kept as holder, but the mode 0 path never reads holder.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        source: DramaRepository,
        label: String,
        ss: Boolean,
        scope: CoroutineScope,
    ) : this(downstream, source, label, ss, scope, 0)

    /**
     * Selects mode 1; ss becomes enabled and picks which IO task runs, and cacheRef is shared with
     * the caller, who can read any value stored into it.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        ss: Boolean,
        vast: ZZZ2z,
        label: String,
        cacheRef: Ref.ObjectRef<Any?>,
    ) : this(downstream, vast, label, ss, cacheRef, 1)

    /**
     * Any mode other than 0 takes the stream path.
     */
    override suspend fun emit(value: Any?) = when (mode) {
        0 -> emitResult(value)
        else -> emitStream(value)
    }

    private suspend fun emitResult(value: Any?) {
        val result = value as ApiResult
        val errorResult = if (result.isSuccess) {
            // The cast throws ClassCastException if data is non-null but not a SectionConfig.
            val jsonStr = result.data as SectionConfig?
            if (jsonStr != null) {
                (source as DramaRepository).fetchDramas(result)
            } else {
                // evaluated only; the results are unused
                StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY)
                (source as DramaRepository).tag
                StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY)
                StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY)
                result.data.toString()
                // The event is recorded only when enabled is true, with label passed as one of its
                // values.
                if (enabled) {
                    StartupTracker.trackEvent(
                        StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY),
                        *arrayOf(StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY) to StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY), StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY) to label)
                    )
                }
                // A success without data is still reported downstream as an error, using
                // ErrorInfo2.DEFAULT.
                WrappedValue(ErrorInfo2.DEFAULT)
            }
        } else {
            // evaluated only; the results are unused
            StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            (source as DramaRepository).tag
            StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            if (enabled) {
                StartupTracker.trackEvent(
                    StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY),
                    *arrayOf(StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY) to StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY), StringCipher.decrypt(byteArrayOf(), CipherKeys.DEFAULT_KEY) to label)
                )
            }
            // A numeric code such as "404" becomes 404, and a code that fails to parse becomes
            // -100 because runCatching absorbs the exception.
            WrappedValue(ErrorInfo2(runCatching { Integer.parseInt(result.code) }.getOrDefault(-100), result.message, 1))
        }
        // Mode 0 emits exactly one value downstream per upstream value.
        downstream.emit(errorResult)
    }

    private suspend fun emitStream(value: Any?) {
        val model = value as Z522z
        val apiClient = source as ZZZ2z
        // When enabled is false, Z2Z5 runs without the label; when it is true, Z22 runs with it.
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
                    // Returning null reaches the elvis return below, so this outcome is stored for
                    // the caller and not emitted.
                    null
                }
            }
        } else {
            // labelled stream task runs on the IO dispatcher
            val result = withContext(
                Dispatchers.IO,
                Z22(model.z2zz, apiClient.z2z5Z_2, label, null) as suspend CoroutineScope.() -> Any?
            ) as z2Zz2
            // Two of the outcomes are forwarded as a pair, and the third is stored in the shared
            // ref.
            when (result) {
                is zZ5Z2 -> model to result.z2zz
                is z2Zz5 -> model to result.z2zz
                is zZ5Z5 -> {
                    (holder as Ref.ObjectRef<Any?>).element = z2z2z.zZ5Z5(result.z2zz)
                    null
                }
            }
        } ?: return
        // Only reached with a non-null Pair of the input model and the task's payload.
        downstream.emit(sm)
    }
}
