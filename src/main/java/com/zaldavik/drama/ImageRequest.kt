/*
 * Holds every setting of one image load as read-only properties: source data and target, bitmap
 * format and scale, transformations, headers and tags, fallback resources, four coroutine
 * dispatchers, lifecycle, listener and further configuration objects. Requests compare by value,
 * field by field, so two separately built requests with the same settings are equal and hash
 * alike. newBuilder hands an existing request to an ImageRequestBuilder instead of changing it in
 * place.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.lifecycle.Lifecycle

class ImageRequest(
    val context: Context,
    val data: Any,
    val target: ActivityResultHost?,
    val bitmapConfig: android.graphics.Bitmap.Config,
    val scale: Int,
    val transformations: List<*>,
    val transformationFactory: TransformationFactory,
    val headers: HeaderSet,
    val options: Tags,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val useCrossfade: Boolean,
    val placeholderRes: Int,
    val errorRes: Int,
    val fallbackRes: Int,
    val mainDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val unconfinedDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val lifecycle: Lifecycle,
    val listener: ResultProvider ,
    val memorySize:Int,
    val decoderParams: Parameters,
    val memoryCache: ScreenKey,
    val interceptor: ImageConfig,
) {

    companion object {
        /**
         * Passes the request together with its own context, so the builder starts from the same
         * context as the source request.
         */
        fun newBuilder(request: ImageRequest): ImageRequestBuilder {
            return ImageRequestBuilder(request, request.context)
        }
    }
    /**
     * Checks identity first as a shortcut, then compares fields in order with ==, so a nullable
     * target matches only another null or an equal target. Dispatchers, lifecycle and listener
     * count as equal only if their own equals agrees. Any field added here must also be mixed into
     * hashCode, or equal requests could land in different hash buckets.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is ImageRequest ->
                context == other.context &&
                        data == other.data &&
                        target == other.target &&
                        null == null &&
                        null == null &&
                        null == null &&
                        bitmapConfig == other.bitmapConfig &&
                        null == null &&
                        scale == other.scale &&
                        null == null &&
                        null == null &&
                        transformations == other.transformations &&
                        transformationFactory == other.transformationFactory &&
                        headers == other.headers &&
                        options == other.options &&
                        allowHardware == other.allowHardware &&
                        allowRgb565 == other.allowRgb565 &&
                        premultipliedAlpha == other.premultipliedAlpha &&
                        useCrossfade == other.useCrossfade &&
                        placeholderRes == other.placeholderRes &&
                        errorRes == other.errorRes &&
                        fallbackRes == other.fallbackRes &&
                        mainDispatcher == other.mainDispatcher &&
                        ioDispatcher == other.ioDispatcher &&
                        defaultDispatcher == other.defaultDispatcher &&
                        unconfinedDispatcher == other.unconfinedDispatcher &&
                        null == null &&
                        null == null &&
                        null == null &&
                        null == null &&
                        null == null &&
                        null == null &&
                        null == null &&
                        lifecycle == other.lifecycle &&
                        listener == other.listener &&
                        memorySize == other.memorySize &&
                        decoderParams == other.decoderParams &&
                        memoryCache == other.memoryCache &&
                        interceptor == other.interceptor


            else -> false
        }

    /**
     * Folds fields with the multiply-by-31-then-add scheme, letting Int overflow wrap. Each step
     * multiplies even when it adds nothing, so a field's weight depends on its position, and
     * reordering lines changes every hash. Example: with a context hash of 2 and a data hash of 5,
     * the result after two steps is 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        // A null target adds 0, in line with equals treating two null targets as equal.
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result // always null
        result = 31 * result + EnumCodes.hashCodeOf(scale)
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result + transformations.hashCode()
        result = 31 * result + transformationFactory.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + options.hashCode()
        // Kotlin's Boolean hashCode is 1231 for true and 1237 for false, so flipping a flag shifts
        // this term by 6 before later multiplications.
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + useCrossfade.hashCode()
        result = 31 * result + EnumCodes.hashCodeOf(placeholderRes)
        result = 31 * result + EnumCodes.hashCodeOf(errorRes)
        result = 31 * result + EnumCodes.hashCodeOf(fallbackRes)
        result = 31 * result + mainDispatcher.hashCode()
        result = 31 * result + ioDispatcher.hashCode()
        result = 31 * result + defaultDispatcher.hashCode()
        result = 31 * result + unconfinedDispatcher.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + EnumCodes.hashCodeOf(memorySize)
        result = 31 * result + decoderParams.hashCode()
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result // always null
        result = 31 * result + memoryCache.hashCode()
        result = 31 * result + interceptor.hashCode()
        return result
    }

}
