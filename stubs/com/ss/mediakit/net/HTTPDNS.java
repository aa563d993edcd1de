// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, HTTPDNS), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class HTTPDNS {
    public static String Z2Z2(int a0) {
        return "HTTPDNS" + " " + a0;
    }

    public static String z2Z5z(int a0) {
        return "HTTPDNS" + " " + a0;
    }

    public static String Z522Z(Throwable a0) {
        return "HTTPDNS" + " " + a0;
    }

    public static String Z55Z5(HTTPDNS a0, String a1) {
        return "HTTPDNS" + " " + a0 + " " + a1;
    }

    public static String z2zz(HTTPDNS a0, String a1) {
        return "HTTPDNS" + " " + a0 + " " + a1;
    }

    public static String z2Zz2(HTTPDNS a0) {
        return "HTTPDNS" + " " + a0;
    }

    public static String z2Zz5(HTTPDNS a0) {
        return "HTTPDNS" + " " + a0;
    }

    public static String z2z5Z(String a0) {
        return "HTTPDNS" + " " + a0;
    }

    public static String zZ5Z2() {
        return "HTTPDNS";
    }

    public static String zZ5Z5() {
        return "HTTPDNS";
    }
}
