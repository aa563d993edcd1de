// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLDNSParser), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class AVMDLDNSParser {
    public static String Z2Z2(String a0) {
        return "AVMDLDNSParser" + " " + a0;
    }

    public static String z2z2z(String a0) {
        return "AVMDLDNSParser" + " " + a0;
    }

    public static String Z2Zz(AVMDLDNSInfo a0) {
        return "AVMDLDNSParser" + " " + a0;
    }

    public static String zz5z2(AVMDLDNSInfo a0) {
        return "AVMDLDNSParser" + " " + a0;
    }

    public static String Z55Z2(int a0) {
        return "AVMDLDNSParser" + " " + a0;
    }

    public static String zZ225(int a0) {
        return "AVMDLDNSParser" + " " + a0;
    }

    public static String z2z5Z(AVMDLCustomHTTPDNSParser a0) {
        return "AVMDLDNSParser" + " " + a0;
    }

    public static String zz5zz(int a0, String a1) {
        return "AVMDLDNSParser" + " " + a0 + " " + a1;
    }
}
