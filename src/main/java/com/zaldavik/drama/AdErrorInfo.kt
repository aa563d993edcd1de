package com.zaldavik.drama

/** The error a network's load ended with ([ResourceKey.owner]), as the loaded-ads list carries it ([ListWrapper]). */
typealias AdErrorInfo = SspAdErrors
