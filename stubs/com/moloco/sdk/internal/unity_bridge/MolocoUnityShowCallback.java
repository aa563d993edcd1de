// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.unity_bridge;

public class MolocoUnityShowCallback {
    public java.lang.Object onAdShowFailed(java.lang.String a0, java.lang.String a1) { return null; }
    public java.lang.Object onAdShowFailed(java.lang.Object a0, java.lang.String a1) { return null; }
}
