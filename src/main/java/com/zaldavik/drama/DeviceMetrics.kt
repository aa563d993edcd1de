package com.zaldavik.drama

/**
 * The screen values the SSP device info reports, read once from the SDK's context
 * (ConfigValueProvider kinds 16, 17 and 18). The names are the ones the device-info builder reads.
 */
object DeviceMetrics {
    /** The display's real width in pixels. */
    val latitude: Any? by lazy(ConfigValueProvider(16))

    /** The display's real height in pixels. */
    val maxTime: Any? by lazy(ConfigValueProvider(17))

    /** The display's density (dpi). */
    val extraMetric: Any? by lazy(ConfigValueProvider(18))
}
