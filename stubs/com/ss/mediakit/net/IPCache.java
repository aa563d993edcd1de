// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, IPCache), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class IPCache {
    public static String z2Z5z(String a0, AVMDLDNSInfo a1, AVMDLDNSInfo a2) {
        return "IPCache" + " " + a0 + " " + a1 + " " + a2;
    }

    public static String z2z5Z(AVMDLDNSInfo a0) {
        return "IPCache" + " " + a0;
    }

    public static String z2zz(AVMDLDNSInfo a0) {
        return "IPCache" + " " + a0;
    }

    public static String zZ5Z2(AVMDLDNSInfo a0) {
        return "IPCache" + " " + a0;
    }

    public static String zZ5Z5(String a0) {
        return "IPCache" + " " + a0;
    }
}
