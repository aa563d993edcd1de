/*
 * Acts as one multi-role object whose behaviour depends on `kind` and on two untyped slots,
 * `first` and `second`, which each role's constructor fills and that role's methods later cast. As
 * an interstitial ad listener it holds an ad wrapper and a state callback, and it forwards show,
 * click, close and video-error events to reporting, revenue tracking and the callback. As a JSON
 * writer it pairs a BufferedWriter with a stack of scope states, so writeObject, writeArray and
 * writeValue emit separators in the right order through beforeValue. As a reflective searcher it
 * walks fields, collections, maps and weak references looking for a node that satisfies a
 * predicate. It records the field path taken at each level and caches that path per rule key, so
 * searchObject can replay it through resolveChain on the next call. It also serves as a staged
 * report collector, a per-key attempt limiter and a per-lifecycle registry of request managers.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.interstitial.api.TUInterstitialListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialAdAdapter implements MarkerInterface4, TUInterstitialListener, ReportCollector {
    /**
     * A zero-length table shared by every instance; getLongAt reads it, so each lookup falls into
     * that method's zero-length branch.
     */
    public static final long[] EMPTY_LONGS = {};
    /**
     * Role selector set once by each constructor; after construction only toString branches on it,
     * and every other method relies on the slots having the layout that role's constructor gave
     * them.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on the role (ad wrapper, writer, tag string, clock, map,
     * setup and so on); a method used under the wrong role fails with a ClassCastException.
     */
    public Object first;
    /**
     * Second untyped slot (callback, scope stack, cache, record map, file, factory and so on),
     * cast by each method just like `first`.
     */
    public Object second;

    /**
     * General form used by the specialised constructors and by callers that fill both slots
     * themselves.
     */
    public InterstitialAdAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * JSON writer role: the writer goes into `first` and an empty scope stack into `second`, so
     * the first value written has no enclosing scope and beforeValue writes no separator for it.
     */
    public InterstitialAdAdapter(BufferedWriter writer) {
        kind = 12;
        second = new ArrayList<>();
        this.first = writer;
    }

    /**
     * Leaves both slots null under kind 9, so only methods that do not read the slots can be used
     * on this instance.
     */
    public InterstitialAdAdapter(boolean z) {
        kind = 9;
    }

    /** An ad's play step with its binding (AdQualityTask kind 1). */
    public InterstitialAdAdapter(BridgeContext adapter, Binding binding) {
        // Stores the adapter in `first` and the binding in `second` under kind 15.
        this(15, adapter, binding);
    }

    /**
     * The slots are filled crosswise: the primary component goes into `second` and the secondary
     * one into `first`.
     */
    public InterstitialAdAdapter(PrimaryComponent primary, SecondaryComponent secondary) {
        kind = 13;
        second = primary;
        this.first = secondary;
    }

    /**
     * The Lazy is built from a listener that receives this instance, so getLazyValue computes the
     * ActivityState on its first call, after construction has finished, and returns the cached
     * value afterwards.
     */
    public InterstitialAdAdapter(StateHost host) {
        kind = 7;
        second = host;
        first = LazyKt.lazy(new ClickListener4(this, 6));
    }

    public InterstitialAdAdapter(int kind) {
        this.kind = kind;
        // Kinds 8 and 9 leave the slots null; kind 14 sets up the tag string plus path cache that
        // searchObject expects; every other kind gets the clock plus record map used by
        // remainingMillis.
        switch (kind) {
            case 8:
                return;
            case 9:
                first = null;
                second = null;
                return;
            // Layout for reflective search: `first` is the log tag read by searchObject and
            // logSearchResult, and `second` is the HashMap from rule key to cached path buffer.
            case 14:
                first = StringFog.decrypt("", "");
                second = new HashMap<>();
                return;
            default:
                {
                    ElapsedClock clock = ElapsedClock.INSTANCE;
                    byte[] bytes = {};
                    byte[] key = LimiterKeyTable.keyBytes;
                    StringDecoder.xorDecode(bytes, LimiterKeyTable.keyBytes);
                    // Limiter layout: the clock goes into `first` and a ConcurrentHashMap of
                    // AttemptRecord by key into `second`, which remainingMillis reads.
                    first = clock;
                    second = new ConcurrentHashMap<>();
                    return;
                }
        }
    }

    /**
     * Kind 3: the callback is kept in `first`, and `second` holds a tracker on the RecyclerView
     * whose watcher callback refers back to this instance.
     */
    public InterstitialAdAdapter(RecyclerView view, Function2 callback) {
        kind = 3;
        byte[] bytes = {};
        byte[] key = RecyclerKeyTable.keyBytes;
        byte[] keyCopy = RecyclerKeyTable.keyBytes;
        StringDecoder.xorDecode(bytes, keyCopy);
        StringDecoder.xorDecode(new byte[]{}, keyCopy);
        this.first = callback;
        second = new VisibleItemTracker(view, new WatcherCallback(this, 3));
    }

    /** Kind 10: the SDK setup the app starts with, held as AppRuntimeUtils.sessionHolder. */
    public InterstitialAdAdapter(ManagerFactory factory) {
        // Sets kind 6: `first` becomes the map from Lifecycle to ImageRequestManager used by
        // getOrCreate, and `second` keeps the factory.
        kind = 6;
        first = new HashMap<>();
        second = factory;
    }

    /**
     * Kind 10 stores only the setup; the three accessors below all return this same object.
     */
    public InterstitialAdAdapter(SdkSetup setup) {
        kind = 10;
        first = setup;
    }

    /**
     * All three accessors cast `first`, so they are valid only on an instance built with an
     * SdkSetup; under any other role they throw ClassCastException.
     */
    public SdkSetup currentSession() {
        return (SdkSetup) first;
    }

    public SdkSetup currentConfig() {
        return (SdkSetup) first;
    }

    public SdkSetup environment() {
        return (SdkSetup) first;
    }

    /**
     * True when no wait remains for the key. The getClass call makes a null adapter fail at once
     * with a NullPointerException.
     */
    public static boolean isReady(InterstitialAdAdapter adapter, String key) {
        byte[] bytes = {};
        byte[] keyBytes = LimiterKeyTable.keyBytes;
        StringDecoder.xorDecode(bytes, LimiterKeyTable.keyBytes);
        adapter.getClass();
        // A record with no remaining time counts as ready, and so does a key with no record,
        // because remainingMillis returns 0 for it.
        return remainingMillis(adapter, key) <= 0L;
    }

    public static long getLongAt(InterstitialAdAdapter adapter, int index) {
        adapter.getClass();
        long[] values = InterstitialAdAdapter.EMPTY_LONGS;
        // The tree's backoff table is empty (its values are not in the tree): no wait then, where indexing it threw.
        return values.length == 0 ? 0L : values[RangesKt.coerceIn(index, 0, ArraysKt.getLastIndex(values))];
    }

    // Flattens a collection, object array or map (values then keys) into a list, depending on the flags.
    public static ArrayList toList(Object target, boolean includeCollections, boolean includeMaps, boolean includeArrays) {
        // A null target, an unmatched type or a disabled flag all give null, which callers treat
        // as "not a container". Collections are tested first, then object arrays, then maps;
        // primitive arrays are not Object[], so they never match.
        if (target != null) {
            if (target instanceof Collection && includeCollections) {
                return new ArrayList<>((Collection) target);
            }
            if (target instanceof Object[] && includeArrays) {
                return new ArrayList<>(Arrays.asList((Object[]) target));
            }
            if (target instanceof Map && includeMaps) {
                Map map;
                // A map {a=1} yields [1, a]: its values come first, then its keys, so both sides
                // can be searched.
                ArrayList list = new ArrayList<>((map = (Map) target).values());
                list.addAll(map.keySet());
                return list;
            }
        }
        return null;
    }

    // Returns the first String field value of the class hierarchy that matches the pattern.
    public static String findStringField(Object source, Class type, String pattern) {
        // Recursion ends at Object or at a null superclass, so a class with no matching String
        // fields anywhere in its hierarchy gives null.
        if (type != null && !type.equals(Object.class)) {
            ArrayList list = new ArrayList<>();
            Field[] declaredFields = type.getDeclaredFields();
            // Only fields declared directly on `type` are considered here; inherited ones are
            // handled by the recursive call for the superclass.
            for (Field field : declaredFields) {
                if (field.getType().equals(String.class)) {
                    list.add(field);
                }
            }
            Field[] fields = (Field[]) list.toArray(new Field[0]);
            for (Field field : fields) {
                field.setAccessible(true);
                // A field that cannot be read, or whose value is not a String at run time, is
                // skipped by the empty catch rather than ending the scan.
                try {
                    String value = (String) field.get(source);
                    // The pattern is compiled again for every field, and matches() requires the
                    // whole value to match, not just a part of it.
                    if (value != null && Pattern.compile(pattern).matcher(value).matches()) {
                        return value;
                    }
                } catch (Exception e) {}
            }
            // Subclass fields are checked before superclass fields, so a match in the subclass
            // wins.
            return findStringField(source, type.getSuperclass(), pattern);
        }
        return null;
    }

    // Time left before the key may be used again, based on its attempt count.
    public static long remainingMillis(InterstitialAdAdapter adapter, String key) {
        // The clock slot returns the current time as a Number; it must share a time base with
        // record.timestamp.
        Function0 clock = (Function0) adapter.first;
        AttemptRecord record = (AttemptRecord) ((ConcurrentHashMap) adapter.second).get(key);
        // A key that has never been recorded has nothing to wait for.
        if (record == null) {
            return 0L;
        }
        // Wait = table[count - 1] minus the time elapsed since the record, floored at 0. For
        // example, an entry of 5000 with 2000 elapsed leaves 3000; with 6000 elapsed it gives 0.
        return RangesKt.coerceAtLeast(getLongAt(adapter, record.count - 1) - (((Number) clock.invoke()).longValue() - record.timestamp), 0L);
    }

    @Override
    public void onInterstitialAdClicked(TUAdInfo info) {
        AdLogger logger = AdLogger.DEFAULT;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keyBytes);
        logger.getClass();
        SelectionService.reportAdClick((InterstitialAdWrapper) first, info);
        ((MultiActionFunction) second).invoke(ActivityAdState.CLICKED);
        SdkBootstrap.trackEvent(AdType.INTERSTITIAL);
    }

    @Override
    public void onInterstitialAdClose(TUAdInfo info) {
        InterstitialAdWrapper ad = (InterstitialAdWrapper) this.first;
        // The ad's timestamp is reset to 0 before reporting, so a closed ad no longer carries its
        // show time.
        ad.timestamp = 0L;
        AdLogger logger = AdLogger.DEFAULT;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keyBytes);
        logger.getClass();
        SelectionService.reportAdEvent(ad, info);
        ((MultiActionFunction) second).invoke(ActivityAdState.CLOSED);
        // Detaches this listener once the ad is closed. Any Throwable from that call is caught and
        // wrapped in a discarded failure Result, so close handling never throws from here.
        try {
            Result.Companion companion = Result.Companion;
            ad.interstitial.setAdListener(null);
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return;
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError error) {}

    @Override
    public void onInterstitialAdLoaded() {}

    @Override
    public void onInterstitialAdShow(TUAdInfo info) {
        AdLogger logger = AdLogger.DEFAULT;
        byte[] bytes = {};
        byte[] key = AdKeyTable.keyBytes;
        StringDecoder.xorDecode(bytes, key);
        logger.getClass();
        InterstitialAdWrapper ad = (InterstitialAdWrapper) this.first;
        SelectionService.reportAdShown(ad, info);
        AdType adType = AdType.INTERSTITIAL;
        SdkBootstrap.trackAdRevenue(info, adType);
        ActivityAdState shown = ActivityAdState.SHOWN;
        MultiActionFunction callback = (MultiActionFunction) second;
        callback.invoke(shown);
        Double publisherRevenue;
        double revenue;
        // A null info, or a null publisher revenue, stores 0.0 instead of failing.
        if (info != null && (publisherRevenue = info.getPublisherRevenue()) != null) {
            revenue = publisherRevenue;
        } else {
            revenue = 0.0;
        }
        ad.revenue = revenue;
        callback.invoke(ActivityAdState.REVENUE);
        // The placement is passed as text through String.valueOf, so a null placement becomes the
        // string "null".
        AdNetworkHelper.INSTANCE.trackAdEvent(info, ad.requestId, String.valueOf(ad.adPlacement), adType);
        StringDecoder.xorDecode(new byte[]{}, key);
        if (info != null) {
            info.getPublisherRevenue();
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(TUAdInfo info) {}

    @Override
    public void onInterstitialAdVideoError(AdError error) {
        AdLogger logger = AdLogger.DEFAULT;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keyBytes);
        error.getDesc();
        logger.getClass();
        ((MultiActionFunction) second).invoke(ActivityAdState.VIDEO_ERROR);
        InterstitialAdWrapper ad = (InterstitialAdWrapper) this.first;
        // As on close, the listener is detached after a video error, and failures are swallowed in
        // a discarded Result.
        try {
            Result.Companion companion = Result.Companion;
            ad.interstitial.setAdListener(null);
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return;
        }
    }

    @Override
    public void onInterstitialAdVideoStart(TUAdInfo info) {}

    @Override
    public String toString() {
        // Only the JSON writer role (kind 12) overrides the text; every other kind uses Object's
        // default.
        switch (kind) {
            case 12:
                return "";
            default:
                return super.toString();
        }
    }

    @Override
    public ReportData afterCollect(int stage, ReportData data) {
        try {
            if (false) {
                throw (IOException) null;
            }
            JSONObject json = data.json;
            if (json.length() > 0) {
                String path = ((File) second).getAbsolutePath() + "" + stage;
                com.facebook.appevents.z2zZ.Z55Z2(new File(path), json);
            }
        } catch (IOException e) {
            int level = LogConfig.level;
            RemoteFetcher2.logError(e, "");
        }
        if (stage == 0) {
            Flusher.flush();
            Flusher.flush();
            AppSession.getSessionId();
        }
        return data;
    }

    @Override
    public ReportData collect(int stage, ReportData data) {
        String value = "";
        if (stage != 1) {
            if (stage == 2) {
                if (AppSession.traceEnabled) {
                    JSONArray history = ThreadMonitor.INSTANCE.getHistory();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // One uptime value is used for both the snapshot and the message dump, so the
                    // two describe the same moment.
                    JSONObject snapshot = ThreadMonitor.INSTANCE.snapshotAt(uptimeMillis).toJson();
                    JSONArray messages = MessageQueueDumper.dump(uptimeMillis);
                    data.put("", history);
                    data.put("", snapshot);
                    data.put("", messages);
                }
                data.putString("", String.valueOf(SystemInfo.readValue()));
                data.putString("", String.valueOf(DeviceInfo.query()));
                return data;
            }
            if (stage != 3) {
                if (stage == 4) {
                    AppRuntimeUtils.putMemoryInfo(AppSession.appContext, data.json);
                    return data;
                }
            } else if (SettingsReader.getInt("", "", "") == 1) {
                data.put("", StackTraceFormatter.dumpThread((String) this.first));
                data.putString("", "");
                return data;
            }
        } else {
            String threadName = (String) this.first;
            // The trace entry is added only when a target thread name is set in `first`.
            if (threadName != null && threadName.length() != 0) {
                String targetName = (String) this.first;
                String trace;
                found: {
                    if (!TextUtils.isEmpty(targetName)) {
                        // One fixed name, compared case-insensitively, selects the main looper's
                        // thread without any search.
                        if ("".equalsIgnoreCase(targetName)) {
                            trace = StackTraceFormatter.format(Looper.getMainLooper().getThread().getStackTrace());
                        } else {
                            ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                            int activeCount = threadGroup.activeCount();
                            // The array is sized at 1.5 times activeCount because enumerate
                            // silently drops threads that do not fit and the count can grow
                            // between the two calls. For example, 10 active threads give 15 slots.
                            Thread[] threads = new Thread[activeCount / 2 + activeCount];
                            int count = threadGroup.enumerate(threads);
                            for (int i = 0; i < count; i++) {
                                String name = threads[i].getName();
                                if (!TextUtils.isEmpty(name)
                                        && (name.equals(targetName) || name.startsWith(targetName) || name.endsWith(targetName))) {
                                    trace = StackTraceFormatter.format(threads[i].getStackTrace());
                                    break found;
                                }
                            }
                            // Fallback that covers every live thread, including those outside the
                            // main thread's group. No match gives an empty trace, and a Throwable
                            // is logged and also gives an empty trace.
                            try {
                                for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                                    String name = ((Thread) entry.getKey()).getName();
                                    if (!name.equals(targetName) && !name.startsWith(targetName) && !name.endsWith(targetName)) {
                                        continue;
                                    }
                                    trace = StackTraceFormatter.format((StackTraceElement[]) entry.getValue());
                                    break found;
                                }
                                trace = "";
                            } catch (Throwable e) {
                                int level = LogConfig.level;
                                RemoteFetcher2.logError(e, "");
                                trace = "";
                            }
                        }
                    } else {
                        trace = "";
                    }
                }
                data.put("", trace);
            }
            boolean enabled = FeatureFlags.ENABLED;
            data.putString("", !RuntimeState.active ? "" : value);
        }
        return data;
    }

    /**
     * Depth-first search from one node. Values already visited or already matched are skipped. The
     * predicate is tried only at depth >= key.capacity, and a predicate that throws counts as no
     * match. Matched classes are expanded field by field through searchFields at depth + 1.
     * Containers are expanded element by element at the same depth, with one path-buffer level
     * pushed per element.
     */
    public MarkerInterface3 search(PathNode node, SearchContext context, int depth) {
        Object value = node.getValue();
        HashSet visited = (HashSet) context.visited;
        boolean contains = visited.contains(value);
        MarkerInterface3 result = null;
        if (!contains) {
            HashSet matched = (HashSet) context.matched;
            if (!matched.contains(value)) {
                com.facebook.applinks.z2z5Z rules = (com.facebook.applinks.z2z5Z) context.matcherHolder;
                ConverterKey key = (ConverterKey) rules.zz5z2;
                int matchDepth = key.capacity;
                int index = 0;
                if (depth >= matchDepth) {
                    MatchPredicate predicate = (MatchPredicate) rules.Z2Z_2;
                    boolean matches = false;
                    try {
                        matches = predicate.match(node);
                    } catch (Exception e) {}
                    if (matches) {
                        // In collect-all mode the node is recorded and its value marked as
                        // matched, so it is not reported again; the node is still returned, and
                        // container callers go on to further elements because they return early
                        // only when not collecting all.
                        if (context.collectAll) {
                            ((HashSet) context.results).add(node);
                            matched.add(value);
                        }
                        return node;
                    }
                }
                // A live weak referent is searched in place of the reference, but only from depth
                // key.growthStep on and only if the referent's class is in the rule entries.
                if (value instanceof WeakReference) {
                    Reference reference = (WeakReference) value;
                    if (reference.get() != null && depth >= key.growthStep) {
                        Object referent = reference.get();
                        List entries = key.entries;
                        if (referent != null ? ClassMatcher.matchesAny(referent.getClass(), entries) : false) {
                            return searchFields(reference.get(), context, depth + 1, node);
                        }
                    }
                }
                List entries = key.entries;
                if (value != null ? ClassMatcher.matchesAny(value.getClass(), entries) : false) {
                    result = searchFields(value, context, depth + 1, node);
                } else {
                    if (key.trackVisited && value != null) {
                        visited.add(value);
                    }
                    // Each container type has its own minimum depth: collections from
                    // key.minDepth, maps from key.pivot and object arrays from key.arrayMinDepth.
                    // Below its threshold toList returns null, so the value is not expanded.
                    ArrayList list = toList(value, depth >= key.minDepth, depth >= key.pivot, depth >= key.arrayMinDepth);
                    if (list != null) {
                        int size = list.size();
                        result = null;
                        while (index < size) {
                            Object element = list.get(index);
                            index++;
                            PathNode child;
                            if (value != null) {
                                if (value instanceof Collection) {
                                    child = new PathNode((Collection) value, element, node);
                                } else if (value instanceof Map) {
                                    child = new PathNode((Map) value, element, node);
                                } else if (value.getClass().isArray()) {
                                    child = new PathNode(new ArrayList(Arrays.asList(value)), element, node);
                                } else {
                                    child = null;
                                }
                            } else {
                                child = null;
                            }
                            NestedListBuffer buffer = (NestedListBuffer) context.pathBuffer;
                            // A new empty field list is pushed as the next buffer level before
                            // each element is searched. On a match outside collect-all mode the
                            // method returns with that level still in place, which leaves the path
                            // that searchObject caches; otherwise the level is popped.
                            int level = ++buffer.index;
                            ArrayList buffers = buffer.buffers;
                            buffers.add(level, new ArrayList());
                            result = search(child, context, depth);
                            if (result != null && !context.collectAll) {
                                return result;
                            }
                            buffers.remove(buffer.index);
                            buffer.index--;
                        }
                    }
                }
            }
        }
        return result;
    }

    // Replays a cached field path starting at the given level.
    public MarkerInterface3 resolveChain(PathNode node, NestedListBuffer buffer, int depth) {
        ArrayList buffers = buffer.buffers;
        if (depth < buffers.size()) {
            List fields = (List) buffers.get(depth);
            Object value = node.getValue();
            ArrayList children = toList(value, true, true, true);
            // A value that is no longer a collection, map or object array cannot be replayed, so
            // the level is logged and the replay fails.
            if (children == null) {
                StringFog.decrypt("", "");
                value.getClass().toString();
                Logger4.debug((String) first);
                return null;
            }
            int size = children.size();
            int index = 0;
            while (index < size) {
                Object current = children.get(index);
                index++;
                try {
                    PathNode next;
                    if (value != null) {
                        if (value instanceof Collection) {
                            next = new PathNode((Collection) value, current, node);
                        } else if (value instanceof Map) {
                            next = new PathNode((Map) value, current, node);
                        } else if (value.getClass().isArray()) {
                            next = new PathNode(new ArrayList(Arrays.asList(value)), current, node);
                        } else {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // Each field is read from the current object, a WeakReference field is
                    // unwrapped to its referent, and the node chain grows by one link per field.
                    for (Field field : (List<Field>) fields) {
                        Object fieldValue = WeakReference.class.isAssignableFrom(field.getType())
                                ? ((WeakReference) field.get(current)).get() : field.get(current);
                        next = new PathNode(field, current, next);
                        current = fieldValue;
                    }
                    if (next != null) {
                        return resolveChain(next, buffer, depth + 1);
                    }
                } catch (Exception e) {}
            }
            return null;
        }
        return node;
    }

    public ActivityState getLazyValue() {
        // The first call runs the Lazy's initializer and later calls return the same value; this
        // is valid only under the kind 7 layout.
        return (ActivityState) ((Lazy) first).getValue();
    }

    public MarkerInterface3 searchFields(Object target, SearchContext context, int depth, PathNode parent) {
        com.facebook.applinks.z2z5Z rules = (com.facebook.applinks.z2z5Z) context.matcherHolder;
        // Expansion stops when depth equals the rule threshold exactly; it also stops for a null
        // target or one that was already visited, so cycles end.
        if (depth != ((ConverterKey) rules.zz5z2).threshold && target != null) {
            HashSet visited = (HashSet) context.visited;
            if (!visited.contains(target)) {
                // Activities are searched only as the root object at depth 0; any reached through
                // a field are not entered.
                if (depth > 0 && target instanceof Activity) {
                    return null;
                }
                // The target is marked visited before its fields are walked, so a field that
                // points back to it is not searched again.
                visited.add(target);
                try {
                    ViewDelegate fieldFilter = (ViewDelegate) rules.ZZz55;
                    Field[] fields;
                    if (fieldFilter != null) {
                        Object cache = CacheRepository.getInstance().cache;
                        List fieldNames = (List) fieldFilter.target;
                        fields = FieldCollector.collectFields(target.getClass(), true, -1, fieldNames);
                    } else {
                        Class type = target.getClass();
                        ConverterKey key = (ConverterKey) rules.zz5z2;
                        // From depth key.initialSize on, up to key.flags superclass levels are
                        // added. For example, flags 2 concatenates the fields of the class, its
                        // parent and its grandparent; below that depth only the class's own fields
                        // are used.
                        int superclassDepth = depth >= key.initialSize ? key.flags : 0;
                        fields = type.getDeclaredFields();
                        for (int level = 0; type != null && level != superclassDepth; level++) {
                            type = type.getSuperclass();
                            if (type != null) {
                                Field[] declaredFields = type.getDeclaredFields();
                                String tag = ClassMatcher.tag;
                                int length = fields.length;
                                int declaredLength = declaredFields.length;
                                Field[] merged = new Field[length + declaredLength];
                                System.arraycopy(fields, 0, merged, 0, length);
                                System.arraycopy(declaredFields, 0, merged, length, declaredLength);
                                fields = merged;
                            }
                        }
                    }
                    NestedListBuffer buffer = (NestedListBuffer) context.pathBuffer;
                    int length = fields.length;
                    for (int i = 0; i < length; i++) {
                        Field field = fields[i];
                        field.setAccessible(true);
                        ((List) buffer.buffers.get(buffer.index)).add(field);
                        MarkerInterface3 result = search(new PathNode(field, target, parent), context, depth);
                        if (result != null && !context.collectAll) {
                            return result;
                        }
                        ((List) buffer.buffers.get(buffer.index)).remove(field);
                    }
                } catch (Throwable e) {
                    StringFog.decrypt("", "");
                    String tag = (String) this.first;
                    Logger4.error(tag, tag, null, false);
                }
            }
        }
        return null;
    }

    /**
     * Must run before each value is written. At top level (empty stack) nothing is written. An
     * empty array becomes non-empty without a comma, a non-empty array gets character 44 (a
     * comma), and a dangling key writes a fixed string and marks the object non-empty. A value in
     * any object state without a key throws JSONException.
     */
    public void beforeValue() throws IOException, JSONException {
        ArrayList scopes = (ArrayList) second;
        if (!scopes.isEmpty()) {
            JsonScopeState state = peek();
            JsonScopeState emptyArray = JsonScopeState.EMPTY_ARRAY;
            JsonScopeState nonEmptyArray = JsonScopeState.NONEMPTY_ARRAY;
            if (state == emptyArray) {
                scopes.set(scopes.size() - 1, nonEmptyArray);
                return;
            }
            Writer writer = (BufferedWriter) this.first;
            if (state == nonEmptyArray) {
                writer.write(44);
                return;
            }
            if (state == JsonScopeState.DANGLING_KEY) {
                writer.write("");
                JsonScopeState nonEmptyObject = JsonScopeState.NONEMPTY_OBJECT;
                scopes.set(scopes.size() - 1, nonEmptyObject);
                return;
            }
            if (state != JsonScopeState.NULL) {
                throw new JSONException("");
            }
        }
    }

    // Uses a cached field path for the rules when possible, otherwise searches and caches the new path.
    public MarkerInterface3 searchObject(Object object, com.facebook.applinks.z2z5Z matchingRules) {
        Object current = object;
        String tag = (String) this.first;
        long currentTimeMillis = System.currentTimeMillis();
        Class type = object.getClass();
        ConverterKey key = (ConverterKey) matchingRules.zz5z2;
        // The object's class is written into the rule key before the cache lookup, so the key
        // carries the type that the cached path was found in.
        key.ownerType = type;
        HashMap cache = (HashMap) second;
        NestedListBuffer cached = (NestedListBuffer) cache.get(key);
        if (cached != null) {
            MarkerInterface3 found;
            try {
                // Level 0 of the buffer holds the fields taken from the root object itself, before
                // any container is entered.
                Iterator iterator = ((List) cached.buffers.get(0)).iterator();
                PathNode node = null;
                while (iterator.hasNext()) {
                    Class<WeakReference> referenceType = WeakReference.class;
                    Field field = (Field) iterator.next();
                    Object next = referenceType.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(current)).get()
                            : field.get(current);
                    node = new PathNode(field, current, node);
                    current = next;
                }
                found = resolveChain(node, cached, 1);
            } catch (Exception e) {
                StringFog.decrypt("", "");
                Logger4.error(tag, tag, null, false);
                found = null;
            }
            // A replayed node must pass the predicate again, because the object graph may have
            // changed since the path was cached.
            if (found != null) {
                MatchPredicate predicate = (MatchPredicate) matchingRules.Z2Z_2;
                boolean matches = false;
                try {
                    matches = predicate.match(found);
                } catch (Exception e) {}
                if (matches) {
                    logSearchResult(found, object,
                            ApmState.buildMessage("", "",
                            new StringBuilder()
                            .append(StringFog.decrypt("", ""))
                            .append(System.currentTimeMillis() - currentTimeMillis)));
                    return found;
                }
            }
            object.toString();
            StringFog.decrypt("", "");
            Logger4.debug(tag);
            cache.remove(key);
        }
        SearchContext context = new SearchContext(matchingRules);
        MarkerInterface3 result = searchFields(object, context, 0, null);
        HashSet visited = (HashSet) context.visited;
        if (result != null) {
            logSearchResult(result, object,
                    ApmState.buildMessage("", "",
                    new StringBuilder().append(StringFog.decrypt("", ""))
                    .append(System.currentTimeMillis() - currentTimeMillis)
                    .append(StringFog.decrypt("", "")).append(visited.size())));
            // Only a successful search is cached; a failed search leaves no entry, so the next
            // call searches again.
            cache.put(key, (NestedListBuffer) context.pathBuffer);
            return result;
        }
        logSearchResult(null, object,
                ApmState.buildMessage("", "",
                new StringBuilder().append(StringFog.decrypt("", ""))
                .append(System.currentTimeMillis() - currentTimeMillis)
                .append(StringFog.decrypt("", "")).append(visited.size())));
        return null;
    }

    public JsonScopeState peek() {
        // Callers treat the result as the innermost scope: beforeValue and writeObject compare it
        // with scope states before deciding on a separator.
        return (JsonScopeState) HashUtil.getAt(1, (ArrayList) second);
    }

    /**
     * Writes the text between fixed delimiters. Quote, slash and backslash get a backslash
     * (character 92) in front; backspace, tab, newline, form feed and carriage return get fixed
     * escapes; other characters up to 0x1F are formatted from their code; everything else is
     * written unchanged.
     */
    public void writeEscapedString(String text) throws IOException {
        Writer writer = (BufferedWriter) this.first;
        writer.write("");
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            String escaped;
            if (c != '\f') {
                if (c != '\r') {
                    if (c == '"' || c == '/' || c == '\\') {
                        writer.write(92);
                        writer.write(c);
                        continue;
                    }
                    switch (c) {
                        case '\b':
                            escaped = "";
                            break;
                        case '\t':
                            escaped = "";
                            break;
                        case '\n':
                            escaped = "";
                            break;
                        default:
                            if (c <= '\u001f') {
                                escaped = String.format("", Integer.valueOf(c));
                                break;
                            }
                            writer.write(c);
                            continue;
                    }
                } else {
                    escaped = "";
                }
            } else {
                escaped = "";
            }
            writer.write(escaped);
        }
        writer.write("");
    }

    /**
     * Arrays and objects are delegated because they call beforeValue themselves; scalars call it
     * here. Null and JSONObject.NULL write a fixed literal, Booleans their text, Numbers go
     * through numberToString, which throws JSONException for NaN or infinite values, and anything
     * else is escaped as a string.
     */
    public void writeValue(Object value) throws IOException, JSONException {
        if (value instanceof JSONArray) {
            writeArray((JSONArray) value);
            return;
        }
        if (value instanceof JSONObject) {
            writeObject((JSONObject) value);
            return;
        }
        beforeValue();
        Writer writer = (BufferedWriter) this.first;
        if (value != null && value != JSONObject.NULL) {
            if (value instanceof Boolean) {
                writer.write(String.valueOf(value));
                return;
            }
            if (value instanceof Number) {
                writer.write(JSONObject.numberToString((Number) value));
                return;
            }
            writeEscapedString(value.toString());
            return;
        }
        writer.write("");
    }

    public void logSearchResult(MarkerInterface3 result, Object target, String message) {
        String tag = (String) this.first;
        if (result != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(target);
            CommonUtils.appendDecrypted("", "", message, builder);
            builder.append(StringFog.decrypt("", "")).append(((PathNode) result).getValue());
            Logger4.info(tag);
            return;
        }
        Objects.toString(target);
        StringFog.decrypt("", "");
        Logger4.info(tag);
    }

    /**
     * beforeValue runs against the enclosing scope before EMPTY_ARRAY is pushed. For [1,2], the
     * first element turns the scope to NONEMPTY_ARRAY with no separator and the second element is
     * preceded by a comma; the scope is popped at the end.
     */
    public void writeArray(JSONArray array) throws IOException, JSONException {
        JsonScopeState state = JsonScopeState.EMPTY_ARRAY;
        beforeValue();
        ArrayList scopes = (ArrayList) second;
        scopes.add(state);
        ((BufferedWriter) first).write("");
        for (int i = 0; i < array.length(); i++) {
            writeValue(array.get(i));
        }
        peek();
        scopes.remove(scopes.size() - 1);
        ((BufferedWriter) first).write("");
    }

    /**
     * For {"a":1,"b":2}: the first key finds EMPTY_OBJECT and writes no comma, then the scope is
     * set to DANGLING_KEY; writing the value turns it into NONEMPTY_OBJECT, so the next key writes
     * a comma first. An object with no keys pops its scope unchanged.
     */
    public void writeObject(JSONObject object) throws IOException, JSONException {
        JsonScopeState emptyObject = JsonScopeState.EMPTY_OBJECT;
        beforeValue();
        ArrayList scopes = (ArrayList) second;
        scopes.add(emptyObject);
        ((BufferedWriter) first).write("");
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String name = iterator.next();
            Object value = object.get(name);
            JsonScopeState state = peek();
            if (state == JsonScopeState.NONEMPTY_OBJECT) {
                ((BufferedWriter) first).write(44);
            } else if (state != emptyObject) {
                throw new JSONException("");
            }
            JsonScopeState danglingKey = JsonScopeState.DANGLING_KEY;
            scopes.set(scopes.size() - 1, danglingKey);
            writeEscapedString(name);
            writeValue(value);
        }
        peek();
        scopes.remove(scopes.size() - 1);
        ((BufferedWriter) first).write("");
    }

    // Returns the manager bound to the lifecycle, creating and registering one if needed.
    public ImageRequestManager getOrCreate(Context context, com.bumptech.glide.Glide glide, Lifecycle lifecycle, FragmentManager manager,
            boolean startNow) {
        // The map is an unsynchronized HashMap, and the main-thread checks keep all reads and
        // writes to it on one thread.
        ThreadChecks.assertMainThread();
        ThreadChecks.assertMainThread();
        HashMap managers = (HashMap) this.first;
        ImageRequestManager existing = (ImageRequestManager) managers.get(lifecycle);
        if (existing == null) {
            // A new manager gets a wrapper around the lifecycle and a tree node built from this
            // registry and the fragment manager. It is stored under the lifecycle before a
            // listener built from this registry and that lifecycle is added.
            LifecycleWrapper lifecycleWrapper = new LifecycleWrapper(lifecycle);
            ManagerTreeNode treeNode = new ManagerTreeNode(this, manager);
            ((ManagerFactory) second).getClass();
            ImageRequestManager created = new ImageRequestManager(glide, lifecycleWrapper, treeNode, context);
            managers.put(lifecycle, created);
            lifecycleWrapper.addListener(new LifecycleRemovalListener(this, lifecycle));
            // With startNow the manager is started at once instead of waiting for a lifecycle
            // start callback.
            if (startNow) {
                created.onStart();
            }
            return created;
        }
        return existing;
    }
}
