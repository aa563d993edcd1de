/*
 * Adapts one wrapped object, `delegate`, to many callback and data-source interfaces. The
 * constructor that was called fixes what the delegate is: a seek bar's progress view, a
 * ViewTracker, a ResponseFuture, a big-endian ByteBuffer, a ContentResolver, a HashMap of
 * SessionStateTracker entries, an IndexedDelegate, a request builder or a connection pool. Each
 * method casts the delegate to the one type it needs, so a method may only be called on an
 * instance built around that type; otherwise it throws ClassCastException. The Context constructor
 * also starts a process-wide main-thread message monitor, and getInstance keeps a single instance
 * of that kind.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Printer;
import android.view.View;
import android.webkit.WebView;

import com.adjust.sdk.GooglePlayInstallReferrerDetails;
import com.adjust.sdk.InstallReferrerReadListener;
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener;
import com.adjust.sdk.ReferrerDetails;
import com.telvafen.byteplus.shortplay.api.view.PSSeekBar;
import com.telvafen.byteplus.shortplay.api.view.PSVideoProgressBar;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;

public final class ExecutionContext implements CursorSource, InstallReferrerReadListener, Callback4, ByteSource2, UnlockCallback, PSSeekBarListener, ResultCallback4, ActivityEventListener, OnUserEarnedRewardListener, DramaCallback, PlayerController, BridgeHandler, WebViewBridge {


    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ExecutionContext instance;
    /**
     * Replaced by each call of the Context constructor, so it holds the monitor from the most
     * recent such construction.
     */
    public static MainThreadMonitor config;
    public static final String[] dataProjection = {"_data"};
    /**
     * Final and typed Object. Its real type is whatever the chosen constructor stored, and every
     * method casts it to the type it expects.
     */
    public final Object delegate;
    // Values the monitor's scripts cached (AdQualityTask kind 5 clears them)
    public Object cache;

    public ExecutionContext(Object obj) {
        this.delegate = obj;
    }

    public ExecutionContext(int i) {
        // Selector 16 builds the session-state map used by findEntry and isEveryKeyEnabled.
        // Selector 20 builds the request builder reused by prepareRequest. Any other value builds
        // a connection pool.
        switch (i) {
            case 16:
                this.delegate = new HashMap<>();
                new Handler(Looper.getMainLooper());
                break;
            case 20:
                this.delegate = new com.facebook.applinks.z2z5Z(10);
                break;
            default:
                TimeUnit unit = TimeUnit.MINUTES;
                this.delegate = new RealConnectionPool(TaskRunner3.DEFAULT);
                break;
        }
    }

    public ExecutionContext(Context context) {
        this.delegate = new AppContextHolder(context);
        MainThreadMonitor monitor = new MainThreadMonitor();
        // Defaults are set first and then partly overridden below. For example, threshold starts
        // at 200 and becomes 300 once the monitor starts.
        monitor.mode = 0;
        monitor.threshold = 200;
        monitor.startTime = -1L;
        monitor.endTime = -1L;
        monitor.index = -1;
        monitor.lastTime = -1L;
        monitor.started = false;
        config = monitor;
        if (!monitor.started) {
            monitor.started = true;
            monitor.threshold = 300;
            RecordBuffer buffer = new RecordBuffer();
            buffer.records = new ArrayList();
            // The record buffer is created empty with a capacity of 100.
            buffer.capacity = 100;
            monitor.buffer = buffer;
            MonitorListener listener = new MonitorListener();
            listener.monitor = monitor;
            listener.active = false;
            monitor.listener = listener;
            // The global flags make the printer install and the observer registration run at most
            // once per process, even if this constructor runs again.
            if (!LoaderRegistry2.enabled) {
                LoaderRegistry2.enabled = true;
                LoaderRegistry2.current = new MessageObserver();
                if (!ListUnwrapper.debugEnabled) {
                    ListUnwrapper.debugEnabled = true;
                    LoggingPrinter loggingPrinter = new LoggingPrinter();
                    loggingPrinter.printers = new ArrayList();
                    new ArrayList();
                    loggingPrinter.observers = new ArrayList();
                    loggingPrinter.hasObservers = false;
                    ListUnwrapper.sharedInstance = loggingPrinter;
                    // Keep the printer that was already installed on the main looper so it still receives messages.
                    Printer printer = null;
                    try {
                        // Looper exposes no getter for its current printer, so the private
                        // mLogging field is read by reflection. Any failure leaves printer null,
                        // and the existing printer is then simply not chained.
                        Field field = Class.forName("android.os.Looper").getDeclaredField("mLogging");
                        field.setAccessible(true);
                        printer = (Printer) field.get(Looper.getMainLooper());
                    } catch (Exception ignored) {}
                    if (printer != null) {
                        ListUnwrapper.sharedInstance.printers.add(printer);
                    }
                    // The combined printer is set on the main looper only when
                    // AppSession.logEnabled is true. Otherwise it is built but receives no
                    // messages.
                    if (AppSession.logEnabled) {
                        Looper.getMainLooper().setMessageLogging(ListUnwrapper.sharedInstance);
                    }
                }
                MessageObserver observer = LoaderRegistry2.current;
                // The contains check stops the same observer from being added twice to the shared
                // printer.
                if (observer != null && !ListUnwrapper.sharedInstance.observers.contains(observer)) {
                    ListUnwrapper.sharedInstance.observers.add(observer);
                    ListUnwrapper.sharedInstance.hasObservers = true;
                }
            }
            MonitorListener registered = monitor.listener;
            // The shared listener list is changed under its own lock, because other threads may
            // iterate or change it.
            synchronized (LoaderRegistry2.listeners) {
                LoaderRegistry2.listeners.add(registered);
            }
            DimensionUtils.apply(DimensionUtils.current());
        }
    }

    public ExecutionContext(IndexedDelegate indexedDelegate) {
        this.delegate = indexedDelegate;
        // Fails with NullPointerException at construction when given null, rather than at first
        // use.
        indexedDelegate.getClass();
    }

    public ExecutionContext(ByteBuffer byteBuffer) {
        this.delegate = byteBuffer;
        // Sets big-endian order on the buffer passed in. The read methods here still take one byte
        // at a time and combine them themselves.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public static ExecutionContext getInstance(Context context) {
        // Double-checked locking. The unsynchronized first check avoids the lock once the instance
        // exists, and the second check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (ExecutionContext.class) {
                if (instance == null) {
                    instance = new ExecutionContext(context);
                }
            }
        }
        return instance;
    }

    public final SessionStateTracker findEntry(String str) {
        // Only valid on instances built with selector 16. It returns null when the key is absent
        // or when the delegate itself is null.
        HashMap hashMap = (HashMap) this.delegate;
        if (hashMap != null) {
            return (SessionStateTracker) hashMap.get(str);
        }
        return null;
    }

    public static JSONObject buildActivityInfo(ExecutionContext executionContext, Activity activity) {
        executionContext.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            // Records the activity's runtime class name. If put fails, the error is logged and the
            // object is returned without that entry.
            jSONObject.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            String message = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            DebugLog.print(message);
        }
        return jSONObject;
    }

    public static void sendStartupEvent() {
        StartupTracker startupTracker = StartupTracker.INSTANCE;
        byte[] key = ByteKeys.key;
        // The event name and its single key/value parameter are all decoded with the same shared
        // key before being passed to the tracker.
        String eventName = StringDecoder.xorDecode(new byte[]{}, key);
        Pair[] params = {TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, key), StringDecoder.xorDecode(new byte[]{}, key))};
        startupTracker.getClass();
        StartupTracker.trackEvent(eventName, params);
    }

    @Override
    public final void onStopTrackingTouch(PSSeekBar pSSeekBar) {
        PSVideoProgressBar pSVideoProgressBar = (PSVideoProgressBar) this.delegate;
        // Ends the drag state and hides the time container (8 is View.GONE). It then posts message
        // 1 to the view's handler after 1000 ms, and finally forwards the event to any outer
        // listener.
        pSVideoProgressBar.dragging = false;
        pSVideoProgressBar.timeContainer.setVisibility(8);
        pSVideoProgressBar.handler.sendEmptyMessageDelayed(1, 1000L);
        PSSeekBarListener listener = pSVideoProgressBar.seekBarChangeListener;
        if (listener != null) {
            listener.onStopTrackingTouch(pSSeekBar);
        }
    }

    @Override
    public final void onProgressChanged(int i, boolean z) {
        PSVideoProgressBar pSVideoProgressBar = (PSVideoProgressBar) this.delegate;
        // The seek tip is refreshed only for user-initiated changes. The outer listener receives
        // every change, including programmatic ones.
        if (z) {
            pSVideoProgressBar.updateSeekTip(i);
        }
        PSSeekBarListener listener = pSVideoProgressBar.seekBarChangeListener;
        if (listener != null) {
            listener.onProgressChanged(i, z);
        }
    }

    @Override
    public final void onShortPlayUnlocked() {
        ((DramaPlayerController2) this.delegate).handleCommand(DefaultWebState.INSTANCE);
    }

    @Override
    public final void onStartTrackingTouch(PSSeekBar pSSeekBar) {
        PSVideoProgressBar pSVideoProgressBar = (PSVideoProgressBar) this.delegate;
        pSVideoProgressBar.dragging = true;
        // Shows the time container (0 is View.VISIBLE) and fills the seek tip from the bar's
        // current progress, so it is correct before the first move.
        pSVideoProgressBar.timeContainer.setVisibility(0);
        pSVideoProgressBar.updateSeekTip(pSSeekBar.getProgress());
        pSVideoProgressBar.showDragState(true);
        PSSeekBarListener listener = pSVideoProgressBar.seekBarChangeListener;
        if (listener != null) {
            listener.onStartTrackingTouch(pSSeekBar);
        }
    }

    @Override
    public final void onJsonViewBound(JSONObject jSONObject, View view, Object obj) {
        // The view must be a WebView and obj an Activity, otherwise the casts throw. Each of these
        // JSON callbacks forwards to its own ViewTracker notify method.
        WebView webView = (WebView) view;
        ((ViewTracker) this.delegate).notifyWebViewAction(jSONObject, webView, (Activity) obj);
    }

    @Override
    public final void onJsonViewBoundWithAd(JSONObject jSONObject, View view, EmptyMarker3 emptyMarker3, Object obj) {
        WebView webView = (WebView) view;
        ((ViewTracker) this.delegate).notifyWebViewProgress(jSONObject, webView, emptyMarker3, (Activity) obj);
    }

    @Override
    public final void onJsonWebViewBound(JSONObject jSONObject, WebView webView, Object obj) {
        ((ViewTracker) this.delegate).notifyWebViewLoaded(jSONObject, webView, (Activity) obj);
    }

    @Override
    public final void onJsonWebViewBoundWithAd(JSONObject jSONObject, WebView webView, BridgeListener bridgeListener, Object obj) {
        ((ViewTracker) this.delegate).notifyWebViewNavigation(jSONObject, webView, bridgeListener, (Activity) obj);
    }

    @Override
    public final void onFailure(Call2 call2, Throwable th) {
        ((ResponseFuture) this.delegate).completeExceptionally(th);
    }

    // Two bytes, big-endian, unsigned.
    @Override
    public final int readInt() throws EndOfStreamException {
        // Each readShort returns one unsigned byte, from 0 to 255. For example, bytes 0x01 and
        // 0x02 give (1 << 8) | 2 = 258. If only one byte is left, that byte is consumed before the
        // second read throws.
        return (readShort() << 8) | readShort();
    }

    @Override
    public final Cursor query(Uri uri) {
        // The uri argument is used only for its last path segment. For example, .../video/media/42
        // looks up video_id "42" among thumbnails of kind 1 (MINI_KIND), returning only the _data
        // column.
        return ((ContentResolver) this.delegate).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public final void onJsonViewAttached(JSONObject jSONObject, View view, Object obj) {
        WebView webView = (WebView) view;
        ((ViewTracker) this.delegate).notifyWebViewPlayback(jSONObject, webView, (Activity) obj);
    }

    // True only when every requested key is enabled and at least one other tracked key is enabled too.
    public final synchronized boolean isEveryKeyEnabled(boolean z) {
        // Keys are lower-cased before lookup, so map keys must be stored in lower case to match.
        ArrayList arrayList = new ArrayList<>();
        if (z) {
            for (String key : (List<String>) SdkProbe.candidateKeys) {
                arrayList.add(key.toLowerCase());
            }
        } else {
            arrayList.add(SdkProbe.prefix.toLowerCase());
        }
        for (Object key : arrayList) {
            SessionStateTracker entry = findEntry((String) key);
            // Any requested key that is missing, or whose state is not STARTED, fails the check at
            // once.
            if (entry == null || entry.state != SessionState.STARTED) {
                return false;
            }
        }
        HashMap hashMap = (HashMap) this.delegate;
        if (hashMap != null && !hashMap.isEmpty()) {
            // With a single requested key "a" that has started, the map {"a"} gives false and the
            // map {"a","b"} with "b" started gives true.
            for (String str : (Set<String>) hashMap.keySet()) {
                if (!arrayList.contains(str)) {
                    SessionStateTracker entry = findEntry(str);
                    if (entry != null && entry.state == SessionState.STARTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onJsonWebViewUpdated(JSONObject jSONObject, WebView webView, Object obj) {
        ((ViewTracker) this.delegate).notifyWebViewError(jSONObject, webView, (Activity) obj);
    }

    public final boolean isPlayerReady() {
        FeatureFlags.INSTANCE.getClass();
        // True only when the feature flag is on and neither the episode nor the pause interstitial
        // is showing. isInteractionAllowed applies exactly the same test.
        if (FeatureFlags.isEnabled() && !((VirtiativActivity) this.delegate).isShowingEpisodeInterstitial$com_zaldavik_drama_V1_10_2_11002__202607281509_release() && !((VirtiativActivity) this.delegate).isShowingPauseInterstitial$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            return true;
        }
        return false;
    }

    @Override
    public final Set entries() {
        // Converts the delegate's data to a StringMultiMap and returns that map's entries.
        return ((StringMultiMap) ReflectionUtils.convertHeaders((IndexedDelegate) this.delegate)).entries();
    }

    @Override
    public final Set names() {
        Iterable keySet = ((Map) ((IndexedDelegate) this.delegate).data).keySet();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keySet, 10));
        for (String str : (Iterable<String>) keySet) {
            // Each stored key is decoded back. The result is collected into a set, so keys that
            // decode to the same text appear once.
            arrayList.add(StringCodec.decode(0, 0, 15, str));
        }
        return CollectionsKt.toSet(arrayList);
    }

    public final void onAdLoaded() {
        com.facebook.applinks.z2zz holder = (com.facebook.applinks.z2zz) this.delegate;
        ((AdStore) holder.z2z2z).loadedAds.put(((AdEventInfo) holder.Z2Z).name, (LoadedAd) holder.ZZz55);
    }

    @Override
    public final void onFail(String str) {
        ((OnGooglePlayInstallReferrerReadListener) this.delegate).onFail(str);
    }

    @Override
    public final void onInstallReferrerRead(ReferrerDetails referrerDetails, String str) {
        // Wraps the referrer details in the Google Play type expected by the wrapped listener.
        // onFail passes its message through unchanged.
        GooglePlayInstallReferrerDetails googlePlayInstallReferrerDetails = new GooglePlayInstallReferrerDetails(referrerDetails);
        ((OnGooglePlayInstallReferrerReadListener) this.delegate).onInstallReferrerRead(googlePlayInstallReferrerDetails);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdWrapper) this.delegate).rewardListener.onUserEarnedReward();
    }

    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        // Clamps the skip to what remains. For example, with 10 bytes left, skip(25) advances 10
        // and returns 10. The int cast cannot overflow because the result is at most remaining().
        int min = (int) Math.min((long) byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return (long) min;
    }

    public final com.facebook.applinks.z2z5Z prepareRequest(RequestSource requestSource, List list, int i) {
        // The single builder held by this instance is changed in place and returned, so each call
        // overwrites the previous request's source, items, position and class. Both the builder's
        // cached value and the spec's extra are reset to null.
        com.facebook.applinks.z2z5Z builder = (com.facebook.applinks.z2z5Z) this.delegate;
        builder.Z2Z_2 = requestSource;
        builder.ZZz55 = null;
        RequestSpec spec = (RequestSpec) builder.zz5z2;
        spec.items = list;
        spec.position = i;
        spec.sourceClass = requestSource.getClass();
        spec.extra = null;
        return builder;
    }

    @Override
    public final void onResult(ErrorResult errorResult) {
        byte[] key = KeyBytes.key;
        Logger2.INSTANCE.debug(StringDecoder.xorDecode(new byte[]{}, key));
        StringDecoder.xorDecode(new byte[]{}, key);
        ResultCallback8 listener = (ResultCallback8) this.delegate;
        // The debug log is written even when there is no listener to receive the error.
        if (listener != null) {
            listener.onError(errorResult);
        }
    }

    @Override
    public final List getAll(String str) {
        // The name is encoded before lookup, and each value is decoded on the way out. Null means
        // the name has no entry.
        str = StringCodec.encode(str, false);
        List values = ((IndexedDelegate) this.delegate).getAll(str);
        if (values == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (String str2 : (Iterable<String>) values) {
            arrayList.add(StringCodec.decode(0, 0, 11, str2));
        }
        return arrayList;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Pause and resume reports run off the main thread through AdReportTask, with kind 1 for
        // pause and kind 0 for resume.
        ThreadHelper.runOffMainThread(new AdReportTask(this, activity, 1));
    }

    public final boolean isInteractionAllowed() {
        FeatureFlags.INSTANCE.getClass();
        if (FeatureFlags.isEnabled() && !((VirtiativActivity) this.delegate).isShowingEpisodeInterstitial$com_zaldavik_drama_V1_10_2_11002__202607281509_release() && !((VirtiativActivity) this.delegate).isShowingPauseInterstitial$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onJsonWebViewAttached(JSONObject jSONObject, WebView webView, Object obj) {
        ((ViewTracker) this.delegate).notifyWebViewPageFinished(jSONObject, webView, (Activity) obj);
    }

    @Override
    public final void appendAll(String str, Iterable iterable) {
        // Names and values are encoded with different flags: false for the name and true for each
        // value. getAll and names decode them in the matching way.
        str = StringCodec.encode(str, false);
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object next : iterable) {
            arrayList.add(StringCodec.encode((String) next, true));
        }
        ((IndexedDelegate) this.delegate).appendAll(str, arrayList);
    }

    @Override
    public final void handle(EntryList entryList) {
        List list = entryList.items;
        ResultCallback8 listener = (ResultCallback8) this.delegate;
        // Only the first cached video info is dispatched, and any later items are ignored. An
        // empty list is reported to the listener as an error with code -1.
        if (!list.isEmpty()) {
            byte[] key = KeyBytes.key;
            Logger2.INSTANCE.debug(StringDecoder.xorDecode(new byte[]{}, key));
            StringDecoder.xorDecode(new byte[]{}, key);
            EngineRegistry.dispatch((CachedVideoInfo) list.get(0), listener);
        } else if (listener != null) {
            byte[] key = KeyBytes.key;
            Logger2.INSTANCE.debug(StringDecoder.xorDecode(new byte[]{}, key));
            StringDecoder.xorDecode(new byte[]{}, key);
            listener.onError(new ErrorResult(-1, StringDecoder.xorDecode(new byte[]{}, key)));
        }
    }

    @Override
    public final void onJsonWebViewUpdatedWithAd(JSONObject jSONObject, WebView webView, EmptyMarker3 emptyMarker3, Object obj) {
        ((ViewTracker) this.delegate).notifyWebViewWithExtra(jSONObject, webView, emptyMarker3, (Activity) obj);
    }

    @Override
    public final int read2(byte[] bArr, int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        // Copies up to i bytes into the start of bArr. It returns -1 both when the buffer is
        // exhausted and when i is 0.
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public final short readShort() throws EndOfStreamException {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        if (byteBuffer.remaining() >= 1) {
            // The mask returns the byte as unsigned. For example, 0xFF gives 255 instead of -1.
            return (short) (byteBuffer.get() & 255);
        }
        throw new EndOfStreamException();
    }

    public final void launchVideoActivity() {
        VirtiativActivity virtiativActivity = (VirtiativActivity) this.delegate;
        Intent intent = new Intent(virtiativActivity, (Class<?>) VirtiativActivity.class);
        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP. An existing instance is
        // brought forward and the activities above it are cleared, rather than a second copy being
        // stacked.
        intent.addFlags(603979776);
        virtiativActivity.startActivity(intent);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ThreadHelper.runOffMainThread(new AdReportTask(this, activity, 0));
    }

    @Override
    public final void onResponse(Call2 call2, ApiResponse apiResponse) {
        boolean successful = apiResponse.raw.isSuccessful();
        ResponseFuture future = (ResponseFuture) this.delegate;
        // Only a successful raw response completes the future with its body. Any other status
        // completes it exceptionally with an EvalException that carries the response.
        if (successful) {
            future.complete(apiResponse.body);
            return;
        }
        future.completeExceptionally(new EvalException(apiResponse));
    }
}
