package com.zaldavik.drama

/**
 * Where tracked parameters came from; kind is stored with each saved parameter.
 */
enum class Descriptor(@JvmField val kind: String) {
    DEEP_LINK("deep_link"),
    APP_OPEN_ATTRIBUTION("app_open_attribution"),
    CONVERSION_DATA("conversion_data");

    companion object {
        /** Parameters read from an intent's data. */
        @JvmField
        val defaultDescriptor = DEEP_LINK
    }
}
