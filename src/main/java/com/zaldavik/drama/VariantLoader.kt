package com.zaldavik.drama

/** The image loader's variant loader that InterstitialAdLoader3's mode 6 builds: nothing tells which models it takes, so it is the registry's loader that takes none (StubLoader). */
typealias VariantLoader = StubLoader
