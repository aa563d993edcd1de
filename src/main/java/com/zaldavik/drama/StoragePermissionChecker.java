/*
 * Decides whether the app can read shared media, choosing which permissions count by target SDK
 * level. Subclasses supply checkPermission, which is used here for MANAGE_EXTERNAL_STORAGE.
 */
package com.zaldavik.drama;

import android.content.Context;

public abstract class StoragePermissionChecker extends BaseContainer {
    public final boolean hasStoragePermission(Context context) {
        // At target 33 or above, any one of READ_MEDIA_IMAGES, READ_MEDIA_VIDEO
        // (checkSelfPermission returning 0 means granted) or MANAGE_EXTERNAL_STORAGE is enough.
        if (SizeResolver.isTargetSdkAtLeast(33, context)) {
            if (!ArgUtils.hasPermission(context, "android.permission.READ_MEDIA_IMAGES") && context.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != 0 && !this.checkPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE", false)) {
                return false;
            }
            return true;
        }
        // Below target 30 only READ_EXTERNAL_STORAGE counts; at targets 30 to 32, either it or
        // MANAGE_EXTERNAL_STORAGE is enough.
        if (!SizeResolver.isTargetSdkAtLeast(30, context)) {
            return ArgUtils.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        }
        if (ArgUtils.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE") || this.checkPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE", false)) {
            return true;
        }
        return false;
    }

    public abstract boolean checkPermission(Context context, String permission, boolean defaultValue);
}
