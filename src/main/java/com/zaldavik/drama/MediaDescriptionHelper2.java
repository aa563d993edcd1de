/*
 * Static pass-throughs that set and read the media URI on a platform MediaDescription builder and
 * description.
 */
package com.zaldavik.drama;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionHelper2 {
    public static void setUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static Uri getUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }
}
