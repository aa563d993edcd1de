// Stand-in for Smaato SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
    public java.lang.Object getClickUrl() { return null; }
    public java.lang.Object getRichMediaContent() { return null; }
    public java.lang.Object getVastObject() { return null; }
}
