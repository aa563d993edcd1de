package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import j.drama.play.jowosdk.sdk.Callback
import j.drama.play.jowosdk.sdk.Result

/**
 * SDK callbacks chosen by [kind]: 4 answers the drama-info SDK's start (a success is taken as the
 * retry loop takes it), 23 is the click interceptor of the short-play detail page.
 */
class ConfigCallback(@JvmField val kind: Int) : Callback<Any?>, PSSDK.IClickInterceptor {

    override fun result(result: Result<Any?>) {
        if (kind == 4 && result.getCode() == 0 && result.getData() != null) {
            SdkInitializer.handleInitResult(result)
        }
    }

    // The page shows no play icon, so a tap on the video must not pause it: the click is taken here.
    override fun onInterceptClick(): Boolean = kind == 23
}
