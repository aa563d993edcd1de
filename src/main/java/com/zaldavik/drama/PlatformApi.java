/*
 * Static one-line wrappers over Android APIs added in API 30 or 31, covering SDK extension
 * versions, resource loaders, MediaCodec linear blocks, memfd and process exit history. Callers
 * must check the API level before calling, because on older devices these classes and methods are
 * missing and the call fails at run time.
 */
package com.zaldavik.drama;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaCodec;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class PlatformApi {
    public static void doNothing() {
    }

    /**
     * 1000000 is SdkExtensions.AD_SERVICES, so this returns the AdServices extension level.
     */
    public static int getAdServicesVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static MediaCodec.LinearBlock obtainLinearBlock(String[] strArr) {
        // Requests a block of 1 MiB (1048576 bytes) that every codec named in the array can use.
        return MediaCodec.LinearBlock.obtain(1048576, strArr);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Builds a provider from a resources-table file descriptor, with no asset loader.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    /**
     * 30 and 31 are Build.VERSION_CODES.R and S, so this method and the next return those
     * extension levels.
     */
    public static int getRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void setLinearBlock(MediaCodec.QueueRequest queueRequest, MediaCodec.LinearBlock linearBlock, int i) {
        // The block's data starts at offset 0, and the given length is its valid size.
        queueRequest.setLinearBlock(linearBlock, 0, i);
    }

    public static void setFlags(MediaCodec.QueueRequest queueRequest, int i) {
        queueRequest.setFlags(i);
    }

    public static void setPresentationTimeUs(MediaCodec.QueueRequest queueRequest, long j) {
        queueRequest.setPresentationTimeUs(j);
    }

    public static void disableFitsSystemWindows(Window window) {
        // With false, the window draws behind the system bars and the app must handle insets
        // itself.
        window.setDecorFitsSystemWindows(false);
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Creates an anonymous in-memory file named temp.arsc with no flags and returns it as a
        // descriptor.
        return android.system.Os.memfd_create("temp.arsc", 0);
    }

    public static List getLatestExitReason(ActivityManager activityManager, String str) {
        // A process id of 0 means any process of the package. A maximum of 1 returns only the most
        // recent exit record; the next method passes 0 to get all retained records.
        return activityManager.getHistoricalProcessExitReasons(str, 0, 1);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager, String str) {
        return activityManager.getHistoricalProcessExitReasons(str, 0, 0);
    }

    public static void readExitDescription(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.getDescription();
    }
}
