// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, HTTPDNSHosts), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class HTTPDNSHosts {
    public static String z2Z5z(HTTPDNSHosts a0) {
        return "HTTPDNSHosts" + " " + a0;
    }

    public static String z2Zz5(Throwable a0) {
        return "HTTPDNSHosts" + " " + a0;
    }

    public static String z2zz(Error a0) {
        return "HTTPDNSHosts" + " " + a0;
    }

    public static String zZ5Z2() {
        return "HTTPDNSHosts";
    }

    public static String zZ5Z5() {
        return "HTTPDNSHosts";
    }
}
