// Stand-in for BytePlus VOD licence classes (not served): declares just the members the app calls, under the names it calls them.
// It grants no licence.
package com.pandora.ttlicense2.loader;

public class LicenseReader {
    public static void z2z5Z(com.pandora.ttlicense2.loader.LicenseReader.Callback a0, com.pandora.ttlicense2.loader.LicenseReader.Request a1) { }

    public static class Callback {
    }

    public static class Request {
    }
}
