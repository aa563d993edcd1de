/*
 * Loads a rounded, center-cropped bitmap into a producer scope at a fixed size. A small request
 * for movieId serves as the thumbnail shown until the main request for chatId finishes.
 */
package com.zaldavik.drama

import android.graphics.drawable.Drawable

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Drawable>.imageProducerLambda(movieId: String, chatId: String, width: Int, height: Int) {
    // 缩略图请求
    val request = com.bumptech.glide.Glide.with(AppContextProvider.config)
        .asBitmap()
        .load(movieId)
        .transform(CenterCropTransform(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dpToPx(8)))
    // The thumbnail is decoded at the same width and height as the final image, so the swap does
    // not change the layout.
    val thumbRequest = request.override(width, height)
    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    // 终态请求，使用缩略图作为占位
    val finalRequest = com.bumptech.glide.Glide.with(AppContextProvider.config)
        .asBitmap()
        .load(chatId)
        .thumbnail(thumbRequest)
        .transform(CenterCropTransform(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dpToPx(8)))
        .override(width, height)

    // 加载并交由 channel 管道发射
    finalRequest.into(BitmapChannelTarget(this))
    // Suspends until the channel is closed, which keeps the producer and its Glide target alive
    // while the bitmaps are delivered.
    awaitClose()
}
