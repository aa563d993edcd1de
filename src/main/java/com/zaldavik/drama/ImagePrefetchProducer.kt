/*
 * Loads a bitmap with Glide for a producer channel. A request built from thumbnailUrl serves as
 * the preview for the main imageUrl request, which is optionally center-cropped and rounded, then
 * sized to width by height. Results reach the channel through ChannelImageTarget.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ImagePrefetchProducer(
    private val thumbnailUrl: String,
    private val imageUrl: String,
    private val width: Int,
    private val height: Int,
    private val roundCorners: Boolean
) {
    suspend fun produce(scope: ProducerScope<Bitmap?>) {
        // 缩略图请求
        val thumbnailRequest = com.bumptech.glide.Glide
            .with(AppContextProvider.getConfig())
            .asBitmap()
            .load(this.thumbnailUrl)

        val request = com.bumptech.glide.Glide
            .with(AppContextProvider.getConfig())
            .asBitmap()
            .load(this.imageUrl)
            .thumbnail(thumbnailRequest)

        // 需要圆角时先居中裁剪再加 8 的圆角，之后限定尺寸
        val sizedRequest = (if (this.roundCorners) {
            request.transform(
                CenterCropTransform(),
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dpToPx(8))
            )
        } else {
            request
        }).override(this.width, this.height)

        sizedRequest.into(ChannelImageTarget(scope, roundCorners))
        // Suspends until the channel closes, so the target can keep sending results after into
        // returns.
        scope.awaitClose()
    }
}
