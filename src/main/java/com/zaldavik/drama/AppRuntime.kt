package com.zaldavik.drama

import android.content.Context
import androidx.annotation.StringRes
import com.thinkup.core.api.TUAdInfo
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** The running application, for code that has no context of its own: its context and strings. */
object AppRuntime {
    @JvmStatic
    val context: Context
        get() = Coiatio.appContext

    @JvmStatic
    fun getString(@StringRes id: Int): String = context.getString(id)

    /** A click on an ad of [type] ([SdkBootstrap.trackAdClick]). */
    @JvmStatic
    fun onAdClicked(type: AdType) = SdkBootstrap.trackAdClick(type)

    /** The paid impression [info] of an ad of [type] ([SdkBootstrap.trackAdRevenue]). */
    @JvmStatic
    fun onAdShown(info: TUAdInfo?, type: AdType) = SdkBootstrap.trackAdRevenue(info, type)
}
