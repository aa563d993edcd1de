// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, LocalDNS), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class LocalDNS {
    public static String z2Z5z(LocalDNS a0) {
        return "LocalDNS" + " " + a0;
    }

    public static String z2zz(LocalDNS a0, Exception a1) {
        return "LocalDNS" + " " + a0 + " " + a1;
    }
}
