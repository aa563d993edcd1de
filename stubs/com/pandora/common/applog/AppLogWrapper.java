// Stand-in for BytePlus VOD licence classes (not served): declares just the members the app calls, under the names it calls them.
// It grants no licence.
package com.pandora.common.applog;

public class AppLogWrapper {
    /** The AppLog instance the VOD SDK reports with; none here (no AppLog is served). */
    public static AppLogInstance getAppLogInstance() { return null; }

    /** The member of the AppLog instance that the app calls. */
    public interface AppLogInstance {
        void setUserUniqueID(String id);
    }
}
