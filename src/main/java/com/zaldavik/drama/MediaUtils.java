/*
 * Opens the content behind a Uri read-only through the ContentResolver and returns an asset
 * descriptor. A missing target comes out as FileNotFoundException.
 */
package com.zaldavik.drama;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public abstract class MediaUtils {
    public static AssetFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        return contentResolver.openAssetFileDescriptor(uri, "r", null);
    }
}
