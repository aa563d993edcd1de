package com.zaldavik.drama

/** The quality choices of the player settings are the stream qualities. */
typealias QualityOption = Resolution2
