// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

import kotlinx.coroutines.CoroutineScope;

/** A publisher ad: the scope its listener calls run in (Z). */
public class z22 {
    public CoroutineScope Z;

    public z22(CoroutineScope scope) {
        this.Z = scope;
    }
}
