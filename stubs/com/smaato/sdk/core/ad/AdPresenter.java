// Stand-in for Smaato SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smaato.sdk.core.ad;

public class AdPresenter {
    public java.lang.Object getSessionId() { return null; }
}
