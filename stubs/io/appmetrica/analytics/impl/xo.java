// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.impl;

public class xo {
    public static org.json.JSONObject a(org.json.JSONObject a0, org.json.JSONObject a1) { return null; }
}
