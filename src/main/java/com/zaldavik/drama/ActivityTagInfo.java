package com.zaldavik.drama;

/** One <activity> or <activity-alias> tag of the app's manifest (AppUtils2.parseManifest). */
public final class ActivityTagInfo {
    public boolean supportsPictureInPicture;
}
