package com.zaldavik.drama

/** How much preloading the device allows now (PagingSettings.getCurrentState), from full to minimal. */
enum class NetState(@JvmField val value: Int) {
    FULL(0),
    REDUCED(1),
    LIMITED(2),
    MINIMAL(3),
}
