package com.zaldavik.drama

/** The log line of a native ad request: its style, whether the style may show, and the source of the ad it got. */
object EventLogUtil {
    @JvmStatic
    fun logError(config: NativeAdConfig2, canShow: Boolean, source: String?) {
        Logger2.logger.log("${config.idText} $canShow ${source.orEmpty()}")
    }
}
