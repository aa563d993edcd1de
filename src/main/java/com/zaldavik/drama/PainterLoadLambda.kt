/*
 * Suspend lambda that loads an image for AsyncImagePainter. It copies the painter's current
 * request into a builder, points target and size resolution at the painter, fills in scale and
 * size where the request leaves them unset, runs the built request through ExecuteRequestLambda,
 * and maps the result to ImageSuccess or ImageError. Label 0 starts the load and saves the painter
 * in `state`; label 1 resumes with that painter and the loaded value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zaldavik.drama

import androidx.compose.ui.layout.ContentScale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PainterLoadLambda(
    val `instance`: AsyncImagePainter,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    public var label: Int = 0

    public var state: AsyncImagePainter? = null

    /**
     * Every invoke builds a fresh instance, so each call starts at label 0 with its own state. The
     * first argument is only cast, never stored.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> =
        PainterLoadLambda(`instance`, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ImageRequest, p2 as Continuation<*>) as PainterLoadLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val painter: AsyncImagePainter
        val outcome: Any?
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                painter = `instance`
                // Create the request+imageLoader.
                val imageRequest: ImageParams = painter.paramsHolder.`value` as ImageParams
                val sourceRequest: ImageRequest = painter.requestHolder.`value` as ImageRequest
                val builder = ImageRequest.newBuilder(sourceRequest)
                // Validate and update the request.
                builder.target = DrawableCallbackAdapter(painter)
                builder.lifecycle = null
                builder.fallbackSizeResolver = null
                builder.fallbackScale = 0
                // When `memoryCache.payload` is null, the painter itself becomes the size
                // resolver. Zero `flags` triggers scale derivation, and any `level` other than 1
                // forces sizeOverride to 2.
                val loadDefaults = sourceRequest.memoryCache
                if (loadDefaults.payload == null) {
                    builder.sizeResolver = SizeResolverAdapter(painter)
                    builder.lifecycle = null
                    builder.fallbackSizeResolver = null
                    builder.fallbackScale = 0
                }
                if (loadDefaults.flags == 0) {
                    // No scale set on the request: derive it from the content scale.
                    val contentScale = painter.contentScale
                    // Fit and Inside map to 2; every other ContentScale, for example Crop, maps to
                    // 1.
                    builder.scale = if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) 2 else 1
                }
                if (loadDefaults.level != 1) {
                    builder.sizeOverride = 2
                }
                val built = builder.build()
                // Saved before suspending, so label 1 can recover the painter after resume.
                state = painter
                label = 1
                val loaded = (suspend {
                    coroutineScope(ExecuteRequestLambda(built, imageRequest, null) as suspend CoroutineScope.() -> Any?)
                }).startCoroutineUninterceptedOrReturn(this)
                // If the request suspends, the marker is returned, and the resumed call enters
                // label 1 with the outcome in `$result`.
                if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                outcome = loaded
            }

            1 -> {
                painter = state!!
                outcome = `$result`.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Any other ConfigSource throws NoWhenBranchMatchedException. On failure, the error
        // painter is null when no drawable is present.
        val loadResult: ConfigSource = outcome as ConfigSource
        return when (loadResult) {
            // The request was successful, return the result.
            is ImageFetchState -> ImageSuccess(painter.toPainter(loadResult.drawable), loadResult)
            is ImageLoadFailure -> ImageError(loadResult.drawable?.let { painter.toPainter(it) }, loadResult)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
