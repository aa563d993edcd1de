// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import org.json.JSONArray;

/** Settings the Graph server gives an app. */
public class FetchedAppSettings {
    public boolean nuxEnabled;
    public String nuxContent;
    /** Parameter keys the server accepts. */
    public JSONArray ZZZ2Z;
    /** Restrictive data filter parameters (JSON text). */
    public String Z25;
}
