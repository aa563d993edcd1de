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

/*
 * Roles of InterstitialAdAdapter moved here unchanged, out of the build (the class is R8's merge of many small
 * classes). Nothing in the app builds these kinds or calls these members (the reflective view-tree search of the
 * ad-quality SDK copy, the JSON writer, kind 12, kinds 7 and 13 and Glide's request-manager retriever, kind 6, went back
 * into InterstitialAdAdapter): a diagnostics report collector (ReportCollector, which nothing runs). It names about ten
 * classes the tree has nowhere. The class below only holds the moved text; it is not meant to compile.
 */
final class InterstitialAdAdapterInternals {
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
            int level = ErrorConfig.level;
            ErrorReporter.report(e, "");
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
            } else if (SystemInfo.readIntProperty("", "", "") == 1) {
                data.put("", StackTraceUtils.dumpThread((String) this.first));
                data.putString("", "");
                return data;
            }
        } else {
            String threadName = (String) this.first;
            if (threadName != null && threadName.length() != 0) {
                String targetName = (String) this.first;
                String trace;
                found: {
                    if (!TextUtils.isEmpty(targetName)) {
                        if ("".equalsIgnoreCase(targetName)) {
                            trace = StackTraceUtils.format(Looper.getMainLooper().getThread().getStackTrace());
                        } else {
                            ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                            int activeCount = threadGroup.activeCount();
                            Thread[] threads = new Thread[activeCount / 2 + activeCount];
                            int count = threadGroup.enumerate(threads);
                            for (int i = 0; i < count; i++) {
                                String name = threads[i].getName();
                                if (!TextUtils.isEmpty(name)
                                        && (name.equals(targetName) || name.startsWith(targetName) || name.endsWith(targetName))) {
                                    trace = StackTraceUtils.format(threads[i].getStackTrace());
                                    break found;
                                }
                            }
                            try {
                                for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                                    String name = ((Thread) entry.getKey()).getName();
                                    if (!name.equals(targetName) && !name.startsWith(targetName) && !name.endsWith(targetName)) {
                                        continue;
                                    }
                                    trace = StackTraceUtils.format((StackTraceElement[]) entry.getValue());
                                    break found;
                                }
                                trace = "";
                            } catch (Throwable e) {
                                int level = ErrorConfig.level;
                                ErrorReporter.report(e, "");
                                trace = "";
                            }
                        }
                    } else {
                        trace = "";
                    }
                }
                data.put("", trace);
            }
            boolean enabled = FeatureFlags.enabled;
            data.putString("", !RuntimeState.active ? "" : value);
        }
        return data;
    }
}
