package com.zaldavik.drama

/*
 * Kinds of ProviderFactory that nothing in the app builds (built: 1, 4, 19-23),
 * naming classes the tree has nowhere (HomeDataHolder, HomeItemCache, HomeStateKeeper,
 * HomeActionHandler, SharedComponent). Kept here unchanged and excluded from the build.
 */
fun ProviderFactory.invokeUnreached(): Any? {
        return when (index) {
            10 -> HomeDataHolder()
            11 -> HomeItemCache()
            12 -> HomeStateKeeper()
            13 -> HomeActionHandler()
            17 -> SharedComponent()
            else -> null
        }
}
