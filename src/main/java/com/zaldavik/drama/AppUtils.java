/*
 * Static helpers for environment checks and small data conversions. The three probes
 * isNetworkConnected, isProxyConfigured and hasExternalFile run inside try/catch and wrap any
 * Throwable as a kotlin Result failure. That failure is then mapped to false, so none of them
 * throws. parseJsonList turns a JSON array into a list through Gson, buildTodayLimitKeys derives a
 * pair of storage key names, and isChineseRegion reads the system locale.
 */
package com.zaldavik.drama;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;

public abstract class AppUtils {
    /** The app's remote settings ([StartupTracker#getSettings]), as Player D's listener reads them. */
    public static AdConfig7 getConfig() {
        return StartupTracker.getSettings();
    }


    /**
     * Serializes the array back to JSON text and parses it with the shared Gson using
     * IntegerListTypeToken's type. A null array, a null parse result or an empty list all fall
     * back to defaultList.
     */
    public static final List parseJsonList(JSONArray array, List defaultList) {
        List parsed = null;
        if (array != null) {
            Type type = new IntegerListTypeToken().getType();
            String text = array.toString();
            parsed = (List) CollectionSorter.getGson().fromJson(text, type);
        }
        List list = parsed;
        if (list == null || list.isEmpty()) {
            return defaultList;
        }
        return parsed;
    }

    // Network type 17 is ConnectivityManager.TYPE_VPN.
    public static final boolean isNetworkConnected() {
        Object connected;
        try {
            Result.Companion companion = Result.Companion;
            int value = Constants2.value;
            ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext().getSystemService("connectivity");
            // If getNetworkInfo returns null, this call throws, and the catch turns that into
            // false.
            connected = manager.getNetworkInfo(17).isConnectedOrConnecting();
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            connected = ResultKt.createFailure(e);
        }
        Boolean defaultValue = Boolean.FALSE;
        return (Boolean) ((connected instanceof Result.Failure) ? defaultValue : connected);
    }

    public static final boolean isProxyConfigured() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            int value = Constants2.value;
            // Both the host and port system properties must be set; if either is missing, the
            // result is false.
            result = System.getProperty("http.proxyHost") != null
                    && System.getProperty("http.proxyPort") != null;
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        Boolean defaultValue = Boolean.FALSE;
        return (Boolean) ((result instanceof Result.Failure) ? defaultValue : result);
    }

    public static final Pair buildTodayLimitKeys(String suffix) {
        String countKey = Helpers.concat2("CONST_LIMIT_TODAY_COUNT_", suffix);
        // The time key is always the count key plus _CONST_LIMIT_TODAY_TIME, so the two stay
        // paired for any suffix.
        String timeKey = countKey + "_CONST_LIMIT_TODAY_TIME";
        return TuplesKt.to(countKey, timeKey);
    }

    public static final boolean isChineseRegion() {
        // Reads only the first system locale, not the app's own resource configuration.
        Locale defaultLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        boolean isChinese = kotlin.text.StringsKt.startsWith(defaultLocale.toLanguageTag(), "zh", false);
        Set regions = SetsKt.setOf(new String[]{"CN", "MO", "HK"});
        boolean inRegion = regions.contains(defaultLocale.getCountry());
        // True for a Chinese language tag in any country, or for country CN, MO or HK in any
        // language. For example, en-HK and zh-SG are true, and en-US is false.
        return isChinese || inRegion;
    }

    public static final boolean hasExternalFile(String fileName) {
        Object exists;
        try {
            Result.Companion companion = Result.Companion;
            // Looks up fileName under the external storage root; a missing file and a thrown error
            // both give false.
            exists = new File(Environment.getExternalStorageDirectory(), fileName).exists();
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            exists = ResultKt.createFailure(e);
        }
        Boolean defaultValue = Boolean.FALSE;
        return (Boolean) ((exists instanceof Result.Failure) ? defaultValue : exists);
    }
}
