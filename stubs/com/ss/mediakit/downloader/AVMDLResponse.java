// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLResponse), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.downloader;

public class AVMDLResponse {
    public static String z2Z5z(AVMDLResponse a0) {
        return "AVMDLResponse" + " " + a0;
    }

    public static String z2z5Z(AVMDLResponse a0, int a1) {
        return "AVMDLResponse" + " " + a0 + " " + a1;
    }

    public static String z2zz(AVMDLResponse a0, long a1) {
        return "AVMDLResponse" + " " + a0 + " " + a1;
    }
}
