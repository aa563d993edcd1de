// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import org.json.JSONObject;

/** Graph request factory. */
public final class z2z5Z {
    private z2z5Z() {
    }

    /** Data processing options: none set (0). */
    public static int Z25() {
        return 0;
    }

    /** A POST request with a JSON body. */
    public static zz5z5 zZ222(z2Z5z accessToken, String graphPath, JSONObject graphObject, Object callback) {
        zz5z5 request = new zz5z5(accessToken, graphPath, null, z2Z.POST, callback);
        request.z2z5Z_2 = graphObject;
        return request;
    }
}
