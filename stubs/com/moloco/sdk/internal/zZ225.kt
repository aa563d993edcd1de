// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal

object zZ225 {
    @JvmField val z2zz: Lazy<Any?> = lazyOf(null)
}
