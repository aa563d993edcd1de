/*
 * Static pass-throughs over the platform MediaDescription and its Builder. Create a builder with
 * newMediaDescriptionBuilder, set fields with the put methods, then call buildMediaDescription.
 * The get methods read the fields back from a built description.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

public abstract class MediaDescriptionHelper {
    public static MediaDescription.Builder newMediaDescriptionBuilder() {
        return new MediaDescription.Builder();
    }

    /**
     * Each getter returns the description's value as is, which is null for a field never set on
     * the builder.
     */
    public static String getMediaId(MediaDescription description) {
        return description.getMediaId();
    }

    public static CharSequence getTitle(MediaDescription description) {
        return description.getTitle();
    }

    public static CharSequence getSubtitle(MediaDescription description) {
        return description.getSubtitle();
    }

    public static CharSequence getDescription(MediaDescription description) {
        return description.getDescription();
    }

    public static Bitmap getIconBitmap(MediaDescription description) {
        return description.getIconBitmap();
    }

    /**
     * The icon can be given as a Bitmap, a Uri or both; they are separate fields with separate
     * getters.
     */
    public static Uri getIconUri(MediaDescription description) {
        return description.getIconUri();
    }

    public static Bundle getExtras(MediaDescription description) {
        return description.getExtras();
    }

    /**
     * The put methods change the builder in place and drop the builder the platform setter
     * returns. Calls therefore go one per statement instead of being chained.
     */
    public static void putMediaId(MediaDescription.Builder builder, String mediaId) {
        builder.setMediaId(mediaId);
    }

    public static void putTitle(MediaDescription.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }

    public static void putSubtitle(MediaDescription.Builder builder, CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static void putDescription(MediaDescription.Builder builder, CharSequence description) {
        builder.setDescription(description);
    }

    public static void putIconBitmap(MediaDescription.Builder builder, Bitmap iconBitmap) {
        builder.setIconBitmap(iconBitmap);
    }

    public static void putIconUri(MediaDescription.Builder builder, Uri iconUri) {
        builder.setIconUri(iconUri);
    }

    public static void putExtras(MediaDescription.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Finishes the put sequence; any field left unset stays null in the result.
     */
    public static MediaDescription buildMediaDescription(MediaDescription.Builder builder) {
        return builder.build();
    }
}
