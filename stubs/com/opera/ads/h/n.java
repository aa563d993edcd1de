// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.h;

import com.zaldavik.drama.BridgeResponse;

public interface n {
    Object a(BridgeResponse response) throws java.io.IOException;

    /** The SDK's own handling of a bridge response: the stand-in handles none. */
    static Object b(BridgeResponse response) {
        return null;
    }

    static Object c(BridgeResponse response) {
        return null;
    }
}
