package com.zaldavik.drama

/** The ad platforms that revenue is reported for. */
enum class AdPlatform {
    ADMOB,
    PANGOLIN
}
