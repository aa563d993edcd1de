/*
 * A completion callback that removes a pre-draw listener whatever the cause. It uses the captured
 * ViewTreeObserver while that observer is alive.
 */
package com.zaldavik.drama

import android.view.ViewTreeObserver

class PreDrawListenerRemover(
    private val continuation: ViewBoundResolver,
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: PreDrawSizeListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            continuation.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
