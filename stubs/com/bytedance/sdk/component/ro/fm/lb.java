// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.component.ro.fm;

public interface lb {
    void fm(ro_2 call, onz response);

    void fm(ro_2 call, java.io.IOException exception);
}
