package com.zaldavik.drama

/** The ad SDK's mode. */
enum class AdMode {
    DEFAULT,
}
