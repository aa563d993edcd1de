package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ImagePrefetchProducer(
    private val thumbnailUrl: String,
    private val imageUrl: String,
    private val width: Int,
    private val height: Int,
    private val roundCorners: Boolean
) {
    suspend fun produce(scope: ProducerScope<ByteKeys>) {
        // 缩略图请求
        val thumbnailRequest = com.bumptech.glide.z2zz
            .zZ5Z2(AppContextProvider.getConfig())
            .Z55Z5()
            .Z2Z(this.thumbnailUrl)

        val request = com.bumptech.glide.z2zz
            .zZ5Z2(AppContextProvider.getConfig())
            .Z55Z5()
            .Z2Z(this.imageUrl)
            .ZZZ2z(thumbnailRequest)

        // 需要圆角时先居中裁剪再加 8 的圆角，之后限定尺寸
        val sizedRequest = (if (this.roundCorners) {
            request.z2zz2(
                CenterCropTransform(),
                RoundedCornersTransform(DensityUtil.dpToPx(8))
            )
        } else {
            request
        }).Z2Z5(this.width, this.height)

        sizedRequest.zz5z2(ChannelImageTarget(scope, roundCorners), sizedRequest)
        scope.awaitClose()
    }
}
