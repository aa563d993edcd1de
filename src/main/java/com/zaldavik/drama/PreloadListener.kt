package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK

/**
 * Told whether the episode at [index] of [fragment] was preloaded, by the short-play detail page
 * (as its action listener) and by the Media3 episode pager (onSuccess/onFailure). A failure is
 * handed to the fragment's onPlayerError with the episode index.
 */
open class PreloadListener(private val fragment: DramaPlayerFragment5?, private val index: Int) :
    PSSDK.ActionResultListener {

    override fun onSuccess() {
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        onFailure(PlayError(errorInfo.code, errorInfo.msg))
    }

    fun onFailure(error: PlayError) {
        fragment?.onPlayerError?.invoke(error.message ?: "", index)
    }
}
