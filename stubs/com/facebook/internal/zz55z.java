// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import java.util.UUID;

/** An attachment of a native dialog call; zZ5Z2 is the URL the dialog reads it from. */
public class zz55z {
    public final UUID callId;
    public final Bitmap bitmap;
    public final Uri uri;
    public final String zZ5Z2;

    public zz55z(UUID callId, Bitmap bitmap, Uri uri) {
        this.callId = callId;
        this.bitmap = bitmap;
        this.uri = uri;
        this.zZ5Z2 = uri != null ? uri.toString() : "attachment:" + callId + "/" + UUID.randomUUID();
    }
}
