package com.zaldavik.drama;

/** One <uses-permission> tag of the app's manifest (AppUtils2.parseManifest). */
public final class PermissionEntry {

    /** android:usesPermissionFlags="neverForLocation". */
    public static int FLAG_NEVER_FOR_LOCATION;

    public int maxSdkVersion;

    public String name;

    public int usesPermissionFlags;

    static {
        if (SizeResolver.isAndroid12OrLater()) {
            FLAG_NEVER_FOR_LOCATION = 65536;
        } else {
            FLAG_NEVER_FOR_LOCATION = 65536;
        }
    }
}
