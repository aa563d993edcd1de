// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The publisher's report of the ad's show error to its listener: it keeps what it is given and reports nothing. */
class z2zz2(
    @JvmField val publisher: z22,
    @JvmField val listener: z25,
    @JvmField val value: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.z2z5Z?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
