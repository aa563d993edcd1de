// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLURLFetcherBridge), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.fetcher;

public class AVMDLURLFetcherBridge {
    public static String Z2Z2(int a0) {
        return "AVMDLURLFetcherBridge" + " " + a0;
    }

    public static String z2Zz2(int a0) {
        return "AVMDLURLFetcherBridge" + " " + a0;
    }

    public static String zZ5Z5(int a0) {
        return "AVMDLURLFetcherBridge" + " " + a0;
    }

    public static String z2z5Z(AVMDLURLFetcherBridge a0, int a1) {
        return "AVMDLURLFetcherBridge" + " " + a0 + " " + a1;
    }

    public static String z2zz(AVMDLURLFetcherBridge a0, int a1) {
        return "AVMDLURLFetcherBridge" + " " + a0 + " " + a1;
    }
}
