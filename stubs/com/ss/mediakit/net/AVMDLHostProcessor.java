// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLHostProcessor), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class AVMDLHostProcessor {
    public static String Z22(String a0) {
        return "AVMDLHostProcessor" + " " + a0;
    }

    public static String z2Zz5(String a0) {
        return "AVMDLHostProcessor" + " " + a0;
    }

    public static String Z2Z5(int a0) {
        return "AVMDLHostProcessor" + " " + a0;
    }

    public static String Z522Z(int a0, String a1) {
        return "AVMDLHostProcessor" + " " + a0 + " " + a1;
    }

    public static String ZZZ55(int a0, String a1) {
        return "AVMDLHostProcessor" + " " + a0 + " " + a1;
    }

    public static String zz5zz(int a0, String a1) {
        return "AVMDLHostProcessor" + " " + a0 + " " + a1;
    }
}
