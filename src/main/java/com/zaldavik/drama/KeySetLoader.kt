package com.zaldavik.drama

/** The loaders of BundleSanitizer's key sets. */
object KeySetLoader {
    /** The default set of allowed keys, used when the app settings send none: empty. */
    @JvmField
    val defaultLoader: () -> HashSet<String> = { HashSet() }
}
