package com.zaldavik.drama

class ImageLoadCoroutine(private val request: ImageRequest, private val params: ImageParams) {
    suspend fun run(): Any? {
        return ImageParams.load(params, request, 1)
    }
}
