// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLHttpExcutor), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.downloader;

public class AVMDLHttpExcutor {
    public static String z2zz(long a0, long a1, AVMDLRequest a2, int a3) {
        return "AVMDLHttpExcutor" + " " + a0 + " " + a1 + " " + a2 + " " + a3;
    }
}
