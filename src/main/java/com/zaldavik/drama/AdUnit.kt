package com.zaldavik.drama

/** An ad unit of the mediation config with the platform scene it serves ([AdConfig4.adPlatform]). */
typealias AdUnit = AdConfig4
