package com.zaldavik.drama

import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/** The detail screen's native ad pages, placed by ViewMarginHelper. */
object NativeAdViews {
    @JvmStatic
    fun refreshNativeAdPositions(activity: DepstuffActivity) = ViewMarginHelper.refreshNativeAdPositions(activity)

    @JvmStatic
    fun applyTopMargin(view: Embemica) = ViewMarginHelper.applyTopMargin(view)
}
