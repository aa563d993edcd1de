// Stand-in for BytePlus VOD licence classes (not served): declares just the members the app calls, under the names it calls them.
// It grants no licence.
package com.pandora.common.applog;

public class AppLogWrapper {
    public static java.lang.Object getAppLogInstance() { return null; }
}
