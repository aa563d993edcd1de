package com.zaldavik.drama;

/** One <uses-permission> tag of the app's manifest (AppUtils2.parseManifest). */
public final class PermissionEntry {

    /** android:usesPermissionFlags="neverForLocation" (the value defaultCapacity is given). */
    public static final int FLAG_NEVER_FOR_LOCATION = 65536;

    /** android:maxSdkVersion, Integer.MAX_VALUE when the tag has none. */
    public int maxSdkVersion;

    /** android:usesPermissionFlags. */
    public int usesPermissionFlags;

    public static int defaultCapacity;

    public int level;

    public String name;

    public int value;

    static {
        if (SizeResolver.isAndroid12OrLater()) {
            defaultCapacity = 65536;
        } else {
            defaultCapacity = 65536;
        }
    }
}
