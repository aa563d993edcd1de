package com.zaldavik.drama

/** How the mediation loads ad units. */
enum class LoadStrategy {
    PRIMARY,
    FIRST,
    LAST,
}
