package com.zaldavik.drama

/** The preloading level the configuration allows (PagingSettings.levelFromConfig), from full to minimal. */
enum class NetType(@JvmField val value: Int) {
    FULL(0),
    REDUCED(1),
    LIMITED(2),
    MINIMAL(3),
}
