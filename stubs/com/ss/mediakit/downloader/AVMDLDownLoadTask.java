// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLDownLoadTask), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.downloader;

public class AVMDLDownLoadTask {
    public static String z2Z5z(int a0) {
        return "AVMDLDownLoadTask" + " " + a0;
    }

    public static String z2zz(long a0) {
        return "AVMDLDownLoadTask" + " " + a0;
    }

    public static String zZ5Z2(long a0) {
        return "AVMDLDownLoadTask" + " " + a0;
    }
}
