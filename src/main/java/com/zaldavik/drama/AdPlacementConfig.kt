package com.zaldavik.drama

import android.app.Activity
import android.view.View

/**
 * The native-ad host of a player page: the page's activity ([secondary]) and the ad views inserted between its
 * episodes ([adViews]), which the page takes out again when it goes (Adminaximu). The page options carry it
 * (ImageRequestOptions.loader, ImageOptions.placeholder) to NativeAdInserter.
 */
class AdPlacementConfig(activity: Activity) {
    @JvmField
    val secondary: Activity = activity

    @JvmField
    val adViews = ArrayList<View>()
}
