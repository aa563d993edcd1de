package com.zaldavik.drama

/** How a decoded image is scaled down to the size a request asks for. */
enum class DownsampleStrategy {
    DEFAULT,
    CENTER_CROP;

    companion object {
        /** Request option holding the strategy. */
        @JvmField
        val OPTION = OptionKey(DownsampleStrategy::class.java.name, DEFAULT)
    }
}
