/*
 * Wraps a cache file and recovers a timestamp and a version number from the file's name, leaving
 * metadata for callers to fill in.
 */
package com.zaldavik.drama;

import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public final class CacheFileInfo {
    public final File file;
    public long timestamp;
    public JSONObject metadata = null;
    public long version = 0;

    public CacheFileInfo(File file) {
        this.file = file;
        // Splits on '-' or '.', so a name such as "123-4.bin" gives timestamp 123 and version 4; a
        // split with two or more parts that are not numbers throws NumberFormatException.
        String[] nameParts = file.getName().split("-|\\.");
        if (nameParts.length >= 2) {
            this.timestamp = Long.parseLong(nameParts[0]);
            this.version = Long.parseLong(nameParts[1]);
            return;
        }
        String name = file.getName();
        // A name with no separator falls back to its first 13 characters; if they are all digits
        // they become both timestamp and version, otherwise both stay 0.
        if (TextUtils.isEmpty(name) || name.length() < 13) {
            return;
        }
        String ts = name.substring(0, 13);
        if (TextUtils.isDigitsOnly(ts)) {
            this.timestamp = Long.parseLong(ts);
            this.version = this.timestamp;
        }
    }
}
