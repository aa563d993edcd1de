// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class Z55ZZ {
    suspend fun z2Z5z(): Any? = null
}
