// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import org.json.JSONObject;

/** Graph response: error (z2z5Z) or JSON body (zZ5Z2). */
public class Z2z {
    public final zz5zZ z2z5Z;
    public final JSONObject zZ5Z2;

    public Z2z(JSONObject body, zz5zZ error) {
        this.zZ5Z2 = body;
        this.z2z5Z = error;
    }
}
