// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.component.ro.fm;

public interface lb {
}
