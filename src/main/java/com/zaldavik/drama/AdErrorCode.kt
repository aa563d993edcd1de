package com.zaldavik.drama

/**
 * Events of an ad's life that the listeners hand on; the order follows the report states that
 * SizeResolver.mapToReportType gives for each ordinal (loaded, load failed, shown, show failed,
 * clicked, closed, rewarded, and last the impression).
 */
enum class AdErrorCode {
    AD_LOADED,
    UNSUPPORTED,
    AD_SHOWING,
    AD_INVALID,
    AD_CLICKED,
    AD_SHOW_SUCCESS_FINISH,
    AD_REWARD,
    AD_IMPRESSION,
}
