// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import android.os.Bundle;
import org.json.JSONObject;

/** Graph request. There is no Graph server here: executing answers with an error response. */
public class zz5z5 {
    public final z2Z5z accessToken;
    public String z2Z5z;
    public Bundle zZ5Z2;
    public JSONObject z2z5Z_2;
    public Object zZ5Z5;
    public final z2Z method;
    public final Object callback;

    public zz5z5(z2Z5z accessToken, String graphPath, Bundle parameters, z2Z method, Object callback) {
        this.accessToken = accessToken;
        this.z2Z5z = graphPath;
        this.zZ5Z2 = parameters;
        this.method = method;
        this.callback = callback;
    }

    /** Executes and waits: answers with a "no server" error and hands it to a z2z52 callback. */
    public Z2z z2z5Z() {
        Z2z response = new Z2z(null, new zz5zZ("No Graph server"));
        if (callback instanceof z2z52) {
            ((z2z52) callback).z2zz(response);
        }
        return response;
    }
}
