// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLLog), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.medialoader;

public class AVMDLLog {
    public interface LogMessageSupplier {
        String get();
    }

    public static String z2Z5z(String a0) {
        return "AVMDLLog" + " " + a0;
    }

    public static String z2Zz5(String a0) {
        return "AVMDLLog" + " " + a0;
    }

    public static String z2z5Z(String a0) {
        return "AVMDLLog" + " " + a0;
    }

    public static String z2zz(String a0) {
        return "AVMDLLog" + " " + a0;
    }

    public static String zZ5Z2(String a0) {
        return "AVMDLLog" + " " + a0;
    }

    public static String zZ5Z5(String a0) {
        return "AVMDLLog" + " " + a0;
    }
}
