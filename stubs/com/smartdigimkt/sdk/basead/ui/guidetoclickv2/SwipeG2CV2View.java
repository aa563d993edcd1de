// Stand-in for smartdigimkt ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smartdigimkt.sdk.basead.ui.guidetoclickv2;

public class SwipeG2CV2View {
    public java.lang.Object b() { return null; }
}
