package com.zaldavik.drama

import android.graphics.drawable.Drawable

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Drawable>.imageProducerLambda(movieId: String, chatId: String, width: Int, height: Int) {
    // 缩略图请求
    val request = com.bumptech.glide.z2zz.zZ5Z2(AppContextProvider.config)
        .Z55Z5()
        .Z2Z(movieId)
        .z2zz2(CropTransformation(), RoundedTransformation(DimensionUtils.dpToPx(8)))
    val thumbRequest = request.Z2Z5(width, height)
    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    // 终态请求，使用缩略图作为占位
    val finalRequest = com.bumptech.glide.z2zz.zZ5Z2(AppContextProvider.config)
        .Z55Z5()
        .Z2Z(chatId)
        .ZZZ2z(thumbRequest)
        .z2zz2(CropTransformation(), RoundedTransformation(DimensionUtils.dpToPx(8)))
        .Z2Z5(width, height)

    // 加载并交由 channel 管道发射
    finalRequest.zz5z2(BitmapChannelTarget(this), finalRequest)
    awaitClose()
}
