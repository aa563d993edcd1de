// Stand-in for Google User Messaging Platform (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.google.android.gms.internal.consent_sdk;

public class zzpv {
    public static java.lang.Object zzC(int a0) { return null; }
}
