// Stand-in for FIVE ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.five_corp.ad;

public class FiveAdInterface {
    public java.lang.Object getListener() { return null; }
    public void setListener(com.five_corp.ad.FiveAdListener a0) { }
    public java.lang.Object getCreativeType() { return null; }
    public java.lang.Object getAdParameter() { return null; }
}
