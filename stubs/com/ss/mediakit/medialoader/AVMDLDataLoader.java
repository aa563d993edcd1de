// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLDataLoader), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.medialoader;

public class AVMDLDataLoader {
    public static String z2zz(AVMDLCopyOperation a0) {
        return "AVMDLDataLoader" + " " + a0;
    }
}
