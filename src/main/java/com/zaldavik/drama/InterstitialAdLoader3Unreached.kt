package com.zaldavik.drama

/*
 * Moved out of InterstitialAdLoader3.build (its Glide ModelLoaderFactory role) unchanged: mode 6 builds a Glide
 * variant loader (VariantLoader, which the tree has nowhere), and nothing constructs InterstitialAdLoader3(6).
 * This file stays on the exclusion list.
 */
@Suppress("UNUSED_PARAMETER")
private fun InterstitialAdLoader3.buildUnreached(registry: LoaderRegistry): Loader3? {
        return when (mode) {
            6 -> VariantLoader(1)
            else -> null
        }
}
