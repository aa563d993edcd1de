package com.zaldavik.drama;

/** The app's own <application> tag as read from its manifest (AppUtils2.parseManifest). */
public final class ApplicationEntry {
    public boolean requestLegacyExternalStorage;
}
