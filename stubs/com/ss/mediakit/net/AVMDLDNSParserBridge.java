// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLDNSParserBridge), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class AVMDLDNSParserBridge {
    public static String Z2Z2(AVMDLDNSParserBridge a0) {
        return "AVMDLDNSParserBridge" + " " + a0;
    }

    public static String Z522Z(AVMDLDNSParserBridge a0) {
        return "AVMDLDNSParserBridge" + " " + a0;
    }

    public static String z2zz(AVMDLDNSParserBridge a0) {
        return "AVMDLDNSParserBridge" + " " + a0;
    }

    public static String zZ5Z2(AVMDLDNSParserBridge a0) {
        return "AVMDLDNSParserBridge" + " " + a0;
    }

    public static String zZ5Z5(AVMDLDNSParserBridge a0) {
        return "AVMDLDNSParserBridge" + " " + a0;
    }

    public static String z2Z5z(int a0, long a1, String a2) {
        return "AVMDLDNSParserBridge" + " " + a0 + " " + a1 + " " + a2;
    }

    public static String z2Zz2(int a0, String a1) {
        return "AVMDLDNSParserBridge" + " " + a0 + " " + a1;
    }
}
