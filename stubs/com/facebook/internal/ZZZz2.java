// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import org.json.JSONObject;

/** Answer of a Graph "me" request: the JSON or the error. */
public interface ZZZz2 {
    void zZ5Z2(JSONObject result);

    void zz5zz(com.facebook.zz5zZ error);
}
