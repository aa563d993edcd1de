// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/** Keeps the attachments of native dialog calls until the dialog reads them. */
public final class Z52 {
    /** The attachments directory: none until attachments are stored. */
    public static File z2zz;
    static final List<zz55z> STORED = new ArrayList<>();

    private Z52() {
    }

    public static zz55z z2Z5z(UUID callId, Bitmap bitmap) {
        return new zz55z(callId, bitmap, null);
    }

    public static zz55z z2z5Z(UUID callId, Uri uri) {
        return new zz55z(callId, null, uri);
    }

    public static synchronized void z2zz(Collection<zz55z> attachments) {
        STORED.addAll(attachments);
    }

    /** Checks a request batch before it is sent: nothing to check without attachments. */
    public static void Z55Z5(com.facebook.ZZz5Z batch) {
    }
}
