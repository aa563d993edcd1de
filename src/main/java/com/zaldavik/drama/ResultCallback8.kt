package com.zaldavik.drama

/** Told how a video preload ended: [onSuccess] once it is loaded, [onReady] when it can play, [onError] with the failure. */
interface ResultCallback8 {
    fun onSuccess()

    fun onError(error: ErrorResult)

    fun onReady() {}
}
