// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk;

/** The mediation SDKs an ILRD provider can be added for. */
public enum zZZ25 {
    MAX,
    LEVEL_PLAY
}
