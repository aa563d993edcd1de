// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import android.content.Intent;
import android.os.Bundle;
import java.util.UUID;

/**
 * Reads the results that the native app's dialogs send back. That app is not on this machine,
 * so no result carries a call, arguments or a protocol version.
 */
public final class Z55 {
    private Z55() {
    }

    public static UUID Z2Z2(Intent intent) {
        return null;
    }

    public static int Z25(Intent intent) {
        return 0;
    }

    public static boolean Z55Z2(int version) {
        return false;
    }

    public static boolean ZZZ2Z(Intent intent) {
        return false;
    }

    public static Bundle Z55Z5(Intent intent) {
        return null;
    }

    /** The error an error bundle stands for. */
    public static Exception zz5zz(Bundle error) {
        return error == null ? null : new com.facebook.zz5zZ(String.valueOf(error));
    }
}
