package com.zaldavik.drama

/**
 * The remote settings of one banner scene ([AdConfig5.banner]): its [kind], which
 * [FeatureConfigs.rebuildConfig] turns into the banner's tag, and the most banners it may show
 * ([limit]; none when null or not above 0).
 */
data class BannerConfig(
    val kind: String? = null,
    val limit: Int? = null,
)
