/*
 * Turns a source icon's drawable into a bitmap, passes it through every transform in list order,
 * and wraps the result in a new icon descriptor that keeps the source's enabled flag, size and
 * text. A BitmapDrawable's own bitmap is reused when its config is in BitmapConfigs.validConfigs.
 * Any other drawable, or one with an unlisted config, is redrawn by drawableToBitmap using the
 * request's config, size, sample size and hardware flag.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal class BitmapTransformLambda(
    private val dispatcher: FeedItem,
    private val source: IconDescriptor,
    private val requestConfig: DecodeOptions,
    private val transformList: List<ImageTransform>,
    private val pipeline: PipelineListener,
    private val resourceHolder: ImageRequest
) {
    suspend operator fun invoke(): IconDescriptor {
        val drawable = source.drawable
        val bitmap: Bitmap = when {
            drawable is BitmapDrawable -> {
                val base = drawable.bitmap
                // A bitmap with no config is checked as if it were ARGB_8888.
                val config = base.config ?: Bitmap.Config.ARGB_8888
                if (config !in BitmapConfigs.validConfigs) {
                    drawableToBitmap(drawable, requestConfig.config, requestConfig.size, requestConfig.sampleSize, requestConfig.allowHardware)
                } else {
                    base
                }
            }
            else -> drawableToBitmap(drawable, requestConfig.config, requestConfig.size, requestConfig.sampleSize, requestConfig.allowHardware)
        }

        var current = bitmap
        for (t in transformList) {
            val b = t.transform(current, requestConfig.size)
            // Checked after each transform, so a cancelled coroutine throws CancellationException
            // instead of running the remaining transforms.
            currentCoroutineContext().ensureActive()
            current = b
        }

        val resources = resourceHolder.context.resources
        val output = BitmapDrawable(resources, current)
        return IconDescriptor(output, source.enabled, source.size, source.text)
    }
}
