package com.zaldavik.drama

/** Whether the media content SDK behind the record source may serve its dramas: on, and its start finished. */
object MediationState {
    @JvmStatic
    fun isEnabled(): Boolean = MediaSdk.enabled && MediaSdkCore.state.get() == 2
}
