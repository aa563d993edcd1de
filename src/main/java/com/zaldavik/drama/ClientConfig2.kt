package com.zaldavik.drama

/** How the player lays out its ad slots (see [PlayerAdPolicy]). */
enum class ClientConfig2 {
    COMPACT,
    EXPANDED,
    PANEL
}
