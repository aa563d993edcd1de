package com.zaldavik.drama

/** The look of the "ad" label put on a banner: the ThinkUp banners' and the Google banners'. */
enum class AdStyle {
    DEFAULT,
    ADMOB,
}
