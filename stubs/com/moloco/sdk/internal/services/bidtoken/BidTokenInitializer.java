// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.services.bidtoken;

public class BidTokenInitializer implements kotlin.jvm.functions.Function0 {
    public BidTokenInitializer() { }
    public BidTokenInitializer(int a0) { }
    public java.lang.Object invoke() { return null; }
}
