// Stand-in for BytePlus VOD licence classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.pandora.common.applog;

public class AppLogWrapper {
    public static java.lang.Object getAppLogInstance() { return null; }
}
