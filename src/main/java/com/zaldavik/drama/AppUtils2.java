/*
 * Static helpers used across the app: they wrap streams and files as sources and sinks, serialize
 * objects to JSON, read a packaged manifest into an AdPresenter2, compute a scale ratio, collect
 * storage sizes into a JSONObject, route ad lifecycle states to callbacks and listener lists, and
 * decide what the back button does on a VirtiativActivity. The methods keep no mutable state of
 * their own; they read globals such as AppSession.appContext and the listener lists on AdConfig2.
 * Each method handles failure its own way: the file openers rethrow unchecked through sneakyThrow,
 * the storage probe records zero, and reportUnexpected swallows everything.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Dialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.io.Buffer;
import kotlinx.io.Segment;
import kotlinx.io.Source;
import kotlinx.io.unsafe.UnsafeBufferOperations;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;

/**
 * Abstract and holding only static members, so it acts as a namespace and is never instantiated.
 */
public abstract class AppUtils2 {
    /**
     * Built once at class load and shared by every caller, with kinds 0 and 1.
     */
    public static final ThreadExecutor zeroKind = new ThreadExecutor(0);
    public static final ThreadExecutor oneKind = new ThreadExecutor(1);

    /**
     * Delegates to the single shared GsonProvider.GSON instance, so all callers get the same
     * serialization settings.
     */
    public static final String toJson(Object obj) {
        return GsonProvider.GSON.toJson(obj);
    }

    /**
     * Wraps the given stream with kind 1 and a fresh DefaultCodec, whereas openFileSource uses the
     * shared DefaultCodec.NONE.
     */
    public static final StreamSource2 wrapStream(InputStream inputStream) {
        Logger logger = IoLogging.logger;
        return new StreamSource2(1, inputStream, new DefaultCodec());
    }

    /**
     * Returns a PrefValue built from str, obj and the first decoded string, in that argument
     * order.
     */
    public static <T> PrefValue<T> createEvent(T obj, String str) {
        byte[] key = ByteKeys.key;
        String xorDecode = StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        return new PrefValue<>(str, obj, xorDecode);
    }

    /**
     * Opens the file for reading. A missing or unreadable file surfaces as the
     * FileNotFoundException itself, thrown unchecked through sneakyThrow, so callers need no
     * throws clause.
     */
    public static final StreamSource2 openFileSource(File file) {
        try {
            Logger logger = IoLogging.logger;
            return new StreamSource2(1, new FileInputStream(file), DefaultCodec.NONE);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Captures the calling thread's stack at entry, so the trace shows the path into this call. It
     * then posts a report built with argument 11 to the EventBus returned by
     * ProcessTraceHelper.getWorker, carrying that trace, str and the tag "EnsureNotReachHere". Any
     * failure, including one from getWorker, is swallowed, so reporting never throws into the
     * caller.
     */
    public static void reportUnexpected(String str) {
        Context context = AppSession.appContext;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        try {
            EventBus worker = ProcessTraceHelper.getWorker();
            com.facebook.applinks.z2zz report = new com.facebook.applinks.z2zz(11);
            report.ZZz55 = stackTrace;
            report.Z2Z = str;
            report.z2z2z = "EnsureNotReachHere";
            worker.post(report);
        } catch (Throwable unused) {
        }
    }

    /**
     * Opens the file with append set to false, so an existing file is truncated to zero length
     * before writing. Open failures are rethrown unchecked.
     */
    public static OutputStreamSink openFileSink(File file) {
        try {
            Logger logger = IoLogging.logger;
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            return new OutputStreamSink(fileOutputStream, new DefaultCodec());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Walks the binary AndroidManifest.xml event by event and fills one AdPresenter2 from the
     * start tags it recognizes. Tags it does not recognize are skipped. The parser is closed on
     * both the normal path and the failing path.
     */
    public static AdPresenter2 parseManifest(int i, Context context) throws IOException, XmlPullParserException {
        AdPresenter2 adPresenter2 = new AdPresenter2(1);
        // i is an AssetManager cookie that selects the package, not a resource id.
        XmlResourceParser openXmlResourceParser = context.getAssets().openXmlResourceParser(i, "AndroidManifest.xml");
        try {
            do {
                // Event type 2 is XmlPullParser.START_TAG. Only start tags carry attributes, so
                // every other event just advances.
                if (openXmlResourceParser.getEventType() == 2) {
                    String name = openXmlResourceParser.getName();
                    if (TextUtils.equals("manifest", name)) {
                        String attributeValue = openXmlResourceParser.getAttributeValue(null, "package");
                        // A missing package attribute becomes an empty string, so packageName is
                        // never null after a manifest tag.
                        if (attributeValue == null) {
                            attributeValue = "";
                        }
                        adPresenter2.packageName = attributeValue;
                    }
                    if (TextUtils.equals("uses-sdk", name)) {
                        openXmlResourceParser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                    }
                    // All three permission tag spellings go into the same permissions list.
                    if (TextUtils.equals("uses-permission", name) || TextUtils.equals("uses-permission-sdk-23", name) || TextUtils.equals("uses-permission-sdk-m", name)) {
                        ArrayList list = (ArrayList) adPresenter2.permissions;
                        PermissionEntry permissionEntry = new PermissionEntry();
                        permissionEntry.name = openXmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        // When the attributes are absent, maxSdkVersion defaults to
                        // Integer.MAX_VALUE and usesPermissionFlags defaults to 0.
                        permissionEntry.maxSdkVersion = openXmlResourceParser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxSdkVersion", Integer.MAX_VALUE);
                        permissionEntry.usesPermissionFlags = openXmlResourceParser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "usesPermissionFlags", 0);
                        list.add(permissionEntry);
                    }
                    // Reads the package attribute of the queries tag itself and adds an empty
                    // string when it has none, so each queries tag adds exactly one entry.
                    if (TextUtils.equals("queries", name)) {
                        ArrayList list2 = (ArrayList) adPresenter2.queries;
                        String attributeValue2 = openXmlResourceParser.getAttributeValue(null, "package");
                        if (attributeValue2 == null) {
                            attributeValue2 = "";
                        }
                        list2.add(attributeValue2);
                    }
                    if (TextUtils.equals("application", name)) {
                        ApplicationEntry applicationEntry = new ApplicationEntry();
                        openXmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        applicationEntry.requestLegacyExternalStorage = openXmlResourceParser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "requestLegacyExternalStorage", false);
                        // Each application tag replaces the entry stored before it.
                        adPresenter2.application = applicationEntry;
                    }
                    if (TextUtils.equals("activity", name) || TextUtils.equals("activity-alias", name)) {
                        ArrayList list3 = (ArrayList) adPresenter2.activities;
                        ActivityTagInfo activityTagInfo = new ActivityTagInfo();
                        openXmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        activityTagInfo.supportsPictureInPicture = openXmlResourceParser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "supportsPictureInPicture", false);
                        list3.add(activityTagInfo);
                    }
                    if (TextUtils.equals("service", name)) {
                        ArrayList list4 = (ArrayList) adPresenter2.services;
                        TextPair2 textPair2 = new TextPair2();
                        textPair2.second = "";
                        String attributeValue3 = openXmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        // second holds the service name, which is empty when absent. first holds
                        // the permission, which may stay null.
                        textPair2.second = attributeValue3 != null ? attributeValue3 : "";
                        textPair2.first = openXmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");
                        list4.add(textPair2);
                    }
                }
            } while (openXmlResourceParser.next() != 1);
        } catch (Throwable th) {
            // Closes the parser before rethrowing. A failure in close is attached as suppressed,
            // so the original error is the one that propagates.
            try {
                openXmlResourceParser.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        openXmlResourceParser.close();
        return adPresenter2;
    }

    /**
     * Computes the target-to-source ratio per axis, d = i3 / i and d2 = i4 / i2. Case 0 takes the
     * larger ratio and case 1 the smaller. Example: source 100x200 and target 300x300 give d = 3.0
     * and d2 = 1.5, so case 0 returns 3.0 and case 1 returns 1.5. A zero source side gives
     * Infinity, or NaN for 0/0, instead of an exception, because the division is done in double.
     */
    public static final double computeScale(int i, int i2, int i3, int i4, int i5) {
        double d = (double) i3 / i;
        double d2 = (double) i4 / i2;
        switch (Helpers.decrementChecked(i5)) {
            case 0:
                return Math.max(d, d2);
            case 1:
                return Math.min(d, d2);
            default:
                // Any other value returned by decrementChecked ends in
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns six byte counts: free and total space for the system root partition, for the primary
     * external storage, and for the app files directory. Each probe has its own try, so a single
     * failure is recorded as 0 without losing the other values. The outer catch returns whatever
     * was filled in so far.
     */
    public static JSONObject getStorageInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            long innerFree = 0L;
            try {
                File rootDirectory = Environment.getRootDirectory();
                innerFree = new StatFs(rootDirectory.getPath()).getFreeBytes();
            } catch (Throwable unused) {
            }
            jSONObject.put("inner_free", innerFree);
            long innerTotal = 0L;
            try {
                File rootDirectory2 = Environment.getRootDirectory();
                innerTotal = new StatFs(rootDirectory2.getPath()).getTotalBytes();
            } catch (Throwable unused) {
            }
            jSONObject.put("inner_total", innerTotal);
            long sdcardFree;
            try {
                // External sizes are read only when the state is "mounted"; any other state
                // records 0.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    sdcardFree = Environment.getExternalStorageDirectory().getFreeSpace();
                } else {
                    sdcardFree = 0L;
                }
            } catch (Throwable unused) {
                sdcardFree = 0L;
            }
            jSONObject.put("sdcard_free", sdcardFree);
            long sdcardTotal;
            try {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    sdcardTotal = Environment.getExternalStorageDirectory().getTotalSpace();
                } else {
                    sdcardTotal = 0L;
                }
            } catch (Throwable unused) {
                sdcardTotal = 0L;
            }
            jSONObject.put("sdcard_total", sdcardTotal);
            long innerFreeReal = 0L;
            try {
                // The _real pair measures the partition that holds the app's private files, which
                // can differ from the system root partition measured above.
                File filesDir = AppSession.appContext.getFilesDir();
                innerFreeReal = new StatFs(filesDir.getPath()).getFreeBytes();
            } catch (Throwable unused) {
            }
            jSONObject.put("inner_free_real", innerFreeReal);
            long innerTotalReal = 0L;
            try {
                File filesDir2 = AppSession.appContext.getFilesDir();
                innerTotalReal = new StatFs(filesDir2.getPath()).getTotalBytes();
            } catch (Throwable unused) {
            }
            jSONObject.put("inner_total_real", innerTotalReal);
        } catch (Throwable unused3) {
        }
        return jSONObject;
    }

    /**
     * Returns the store that BodyConverter.intern gives for the first decoded name. Calling
     * pool.getClass() fails fast with a NullPointerException if the pool is null.
     */
    public static PreferenceStore2 loadConfig() {
        byte[] key = ByteKeys.key;
        String xorDecode = StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        PreferenceStore2.pool.getClass();
        return BodyConverter.intern(xorDecode);
    }

    /**
     * Switches on ordinal(), so reordering the ActivityAdState constants changes behaviour. States
     * 1, 2 and 7 report "fail", "success" or "invalid" through function1 and unregister the
     * controller from the lifecycle. State 3 records an impression, state 4 reports revenue, and
     * states 5 and 6 record a click. Ordinal 0 and any other value do nothing.
     */
    public static final void dispatchAdEvent(AdConfig2 nativeAdManager, NativeAdConfig2 nativeAdConfig2, ActivityAdState adResults, TrackedAdController trackedAdController, LifecycleOwner lifecycleOwner, Function0 function0, Function1 function1) {
        int ordinal = adResults.ordinal();
        switch (ordinal) {
            case 1:
                function1.invoke("fail");
                CommonUtils.unregisterLifecycleListener(lifecycleOwner, trackedAdController);
                return;
            case 2:
                function1.invoke("success");
                CommonUtils.unregisterLifecycleListener(lifecycleOwner, trackedAdController);
                return;
            case 3: {
                StartupTracker.INSTANCE.getClass();
                CommonUtils.trackEvent("");
                Object obj;
                try {
                    Result.Companion companion = Result.Companion;
                    // Sends the event on ActionRegistry.scope without waiting for it. Only a
                    // failure to launch is caught, and its message is read and dropped so the ad
                    // flow continues.
                    BuildersKt.launch(ActionRegistry.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventSendLambda("fb_mobile_ad_impression", null, null));
                    obj = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    obj = ResultKt.createFailure(th);
                }
                Throwable exceptionOrNull = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                if (exceptionOrNull != null) {
                    exceptionOrNull.getMessage();
                }
                nativeAdManager.getClass();
                // Iterates a snapshot copy made by toList, so a listener that adds or removes
                // listeners during the call cannot disturb the loop. function0 runs after every
                // listener.
                Iterator it = CollectionsKt.toList(AdConfig2.listeners).iterator();
                while (it.hasNext()) {
                    ((Function1) it.next()).invoke(nativeAdConfig2.idText);
                }
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            }
            case 4: {
                double revenue;
                // A null controller counts as zero revenue, so nothing is reported for it.
                if (trackedAdController != null) {
                    revenue = trackedAdController.revenue;
                } else {
                    revenue = 0.0d;
                }
                // Only positive revenue is passed on; zero and negative values are dropped.
                if (revenue > 0.0d) {
                    String str5 = null;
                    // The label is the placement if it is non-blank, otherwise the settings name
                    // if it is non-blank, otherwise the slot id. Example: a placement of "  " is
                    // blank, so with a settings name of "feed" the label becomes "feed".
                    if (trackedAdController != null) {
                        str5 = trackedAdController.getPlacement();
                        if (str5 != null && StringsKt.isBlank(str5)) {
                            str5 = null;
                        }
                    }
                    if (str5 == null) {
                        String label = nativeAdConfig2.settings.getName();
                        if (StringsKt.isBlank(label)) {
                            label = null;
                        }
                        str5 = label != null ? label : nativeAdConfig2.idText;
                    }
                    String str2 = nativeAdConfig2.idText;
                    nativeAdManager.getClass();
                    // Each pendingOwners callback receives the slot id, the revenue and the label,
                    // iterating over a snapshot copy.
                    Iterator it3 = CollectionsKt.toList(AdConfig2.pendingOwners).iterator();
                    while (it3.hasNext()) {
                        ((Function3) it3.next()).invoke(nativeAdConfig2.idText, Double.valueOf(revenue), str5);
                    }
                }
                break;
            }
            // Both states take the same click path, which notifies pendingRequests with the slot
            // id.
            case 5:
            case 6: {
                StartupTracker.INSTANCE.getClass();
                CommonUtils.trackEvent("");
                Object obj2;
                try {
                    Result.Companion companion3 = Result.Companion;
                    BuildersKt.launch(ActionRegistry.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventSendLambda("fb_mobile_ad_click", null, null));
                    obj2 = Unit.INSTANCE;
                } catch (Throwable th2) {
                    Result.Companion companion4 = Result.Companion;
                    obj2 = ResultKt.createFailure(th2);
                }
                Throwable exceptionOrNull2 = (obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null);
                if (exceptionOrNull2 != null) {
                    exceptionOrNull2.getMessage();
                }
                nativeAdManager.getClass();
                Iterator it2 = CollectionsKt.toList(AdConfig2.pendingRequests).iterator();
                while (it2.hasNext()) {
                    ((Function1) it2.next()).invoke(nativeAdConfig2.idText);
                }
                break;
            }
            case 7:
                function1.invoke("invalid");
                CommonUtils.unregisterLifecycleListener(lifecycleOwner, trackedAdController);
                return;
            default:
                break;
        }
    }

    /**
     * Has three outcomes. When direct back is allowed, it reports an event with the cached play,
     * current index and ad rule helper, then finishes the activity. When isShowNat reports true or
     * the recommend dialog is showing, the press is ignored. Otherwise it launches
     * ActivityLoadCoroutine in the activity's lifecycleScope, which cancels the coroutine when the
     * activity is destroyed.
     */
    public static final void handleBackPress(VirtiativActivity virtiativActivity) {
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(new byte[]{}, key);
        if (virtiativActivity.getMCanDirectBack$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            ProcessTraceHelper.reportEvent(StringDecoder.xorDecode(new byte[]{}, key), virtiativActivity.getCachedShortPlay$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), virtiativActivity.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), virtiativActivity.getAdRuleHelper$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
            virtiativActivity.finish();
            return;
        }
        if (virtiativActivity.isShowNat$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            return;
        }
        Dialog mRecommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release = virtiativActivity.getRecommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        // A null dialog counts as not showing.
        if (mRecommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release != null && mRecommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release.isShowing()) {
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(virtiativActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLoadCoroutine(virtiativActivity, null));
    }

    /**
     * Runs the same steps as loadConfig, returning whatever BodyConverter.intern gives for its own
     * decoded name.
     */
    public static PreferenceStore2 loadFallbackConfig() {
        byte[] key = ByteKeys.key;
        String xorDecode = StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        PreferenceStore2.pool.getClass();
        return BodyConverter.intern(xorDecode);
    }

    /** The ad scene of the slot whose id is [id] (ItemStyles), or null when no slot has it. */
    public static Token extractAdToken(String id) {
        // Scans the slots in order, so the first slot with an equal idText wins if ids repeat. A
        // null id never matches because it is passed to equals, not called on.
        for (NativeAdConfig2 slot : ItemStyles.all()) {
            if (slot.idText.equals(id)) {
                return new Token(slot);
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at each call site. The
        // RuntimeException return type lets callers write throw sneakyThrow(th), although the
        // method never returns normally.
        throw (T) thrown;
    }
}
