/*
 * Loads the stored request through params.load, always passing 1 as the second argument.
 */
package com.zaldavik.drama

class ImageLoadCoroutine(private val request: ImageRequest, private val params: ImageParams) {
    suspend fun run(): Any? {
        return params.load(request, 1)
    }
}
