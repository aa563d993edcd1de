package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sizes an image request by its target view: the view's size less its padding, waiting for the
 * next draw when the view has not been laid out yet. A side that wraps its content stays unspecified.
 */
class ViewSizeResolver(override val view: View) : ResultProvider, ViewBoundResolver {
    override suspend fun get(): Size2 {
        measuredSize()?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val listener = object : PreDrawSizeListener {
                private var resumed = false

                override fun onPreDraw(): Boolean {
                    val size = measuredSize()
                    if (size != null) {
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                        if (!resumed) {
                            resumed = true
                            continuation.resume(size)
                        }
                    }
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(listener)
            continuation.invokeOnCancellation(PreDrawListenerRemover(this, viewTreeObserver, listener))
        }
    }

    private fun measuredSize(): Size2? {
        val params = view.layoutParams
        val width = dimension(params?.width ?: -1, view.width, view.paddingLeft + view.paddingRight) ?: return null
        val height = dimension(params?.height ?: -1, view.height, view.paddingTop + view.paddingBottom) ?: return null
        return Size2(width, height)
    }

    private fun dimension(paramSize: Int, viewSize: Int, padding: Int): Dimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return UnspecifiedDimension
        val insideViewSize = viewSize - padding
        if (insideViewSize > 0) return PixelSize(insideViewSize)
        val insideParamSize = paramSize - padding
        if (insideParamSize > 0) return PixelSize(insideParamSize)
        return null
    }
}
