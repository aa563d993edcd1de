/*
 * Starts the Google Mobile Ads SDK for this context, with an InitCompleteListener receiving the
 * completion callback.
 */
package com.zaldavik.drama

import android.content.Context

import com.google.android.gms.ads.MobileAds

internal fun Context.initializeMobileAds() {
    StringCodec.decode(byteArrayOf(), AdsKey.bytes)
    MobileAds.initialize(this, InitCompleteListener())
}
