// Stand-in for smartdigimkt ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smartdigimkt.sdk.basead.ui.h5template;

public class WTWebViewSplashATView {
    public java.lang.Object b(java.lang.Object a0) { return null; }
}
