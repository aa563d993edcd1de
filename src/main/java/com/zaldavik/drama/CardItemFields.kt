package com.zaldavik.drama

/** The second line of a drama card (widget and notification cards): the drama's description. */
val DramaSummary.subtitle: String
    get() = resolveDescription()
