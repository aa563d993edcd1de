// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.acm.recorder;

/** The metrics recorder of the SDK: it records nothing. */
public class z2z5Z {
}
