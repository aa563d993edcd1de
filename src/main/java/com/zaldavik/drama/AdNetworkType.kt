package com.zaldavik.drama

/** The mediation platform an ad was served through. */
enum class AdNetworkType {
    SSP,
    FACEBOOK,
}
