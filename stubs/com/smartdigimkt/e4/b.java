// Stand-in for smartdigimkt ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smartdigimkt.e4;

public class b {
    public java.lang.Object g(java.lang.String a0) { return null; }
    public java.lang.Object a(android.content.SharedPreferences.OnSharedPreferenceChangeListener a0, java.lang.String a1) { return null; }
}
