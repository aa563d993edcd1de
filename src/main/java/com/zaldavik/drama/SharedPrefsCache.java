/*
 * Caches DramaMeta entries that are stored as JSON strings in SharedPreferences. getLocalFirst
 * checks the in-memory map first; on a miss, loadEntry reads the preference under a prefixed key
 * and parses it into a DramaMeta, which is then kept in memory for later calls. getLocalFirst
 * holds the instance lock while it reads and fills memoryCache.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import org.json.JSONObject;

public final class SharedPrefsCache {
    public static final String prefsKeyPrefix;
    public static final String prefsKeySuffix;
    public final SharedPreferences prefs;
    public final LinkedHashMap<String, DramaMeta> memoryCache;
    public final LinkedHashMap secondaryCache;
    /**
     * Starts empty; nothing in this class fills it.
     */
    public Set<String> keySet;
    /**
     * Read once when the object is built; null if the preference does not exist.
     */
    public String storedVersion;

    static {
        byte[] bs = {};
        byte[] key = CipherKeys.KEY;
        StringDecoder.decode(bs, key);
        // The key prefix and suffix are decoded once when the class loads and are shared by every
        // instance.
        prefsKeyPrefix = StringDecoder.decode(new byte[]{}, key);
        prefsKeySuffix = StringDecoder.decode(new byte[]{}, key);
    }

    public SharedPrefsCache(Context context) {
        byte[] bs = {};
        byte[] key = CipherKeys.KEY;
        StringDecoder.decode(bs, key);
        // Preferences are opened from the application context, so the cache keeps no reference to
        // the caller's own context.
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(StringDecoder.decode(new byte[]{}, key), Context.MODE_PRIVATE);
        StringDecoder.decode(new byte[]{}, key);
        this.prefs = sharedPreferences;
        memoryCache = new LinkedHashMap<>();
        secondaryCache = new LinkedHashMap<>();
        keySet = SetsKt.emptySet();
        storedVersion = this.prefs.getString(StringDecoder.decode(new byte[]{}, key), null);
    }

    public static String buildPrefsKey(String str) {
        StringBuilder builder = new StringBuilder();
        // The preference key is prefsKeyPrefix followed directly by str.
        return Helpers.concat(prefsKeyPrefix, str);
    }

    /**
     * Builds "kind|anchor|entries", where the entries are the map's entries sorted by key, each
     * rendered by ItemCallback and joined by a decoded separator. A null anchor becomes empty
     * text, and a limit of -1 means the list is never cut short.
     */
    public static String buildDescriptor(Descriptor rz, LinkedHashMap linkedHashMap, String anchor) {
        String joined = kotlin.collections.CollectionsKt.joinToString((Iterable) kotlin.collections.MapsKt.toSortedMap(linkedHashMap).entrySet(),
                StringDecoder.decode(new byte[]{}, CipherKeys.KEY), "", "", -1, "...", new ItemCallback(3));
        return new StringBuilder().append(rz.kind).append('|').append(anchor == null ? "" : anchor).append('|')
                .append(joined).toString();
    }

    public final String getLocalFirst(String str) {
        synchronized (this) {
            // Only hits are stored, so a missing or unparsable entry is looked up in preferences
            // again on each call.
            DramaMeta data = memoryCache.get(str);
            if (data == null) {
                data = loadEntry(str);
                if (data != null) {
                    memoryCache.put(str, data);
                }
            }
            // Returns only the value field; null means the entry is absent or could not be read.
            return data != null ? data.value : null;
        }
    }

    public final DramaMeta loadEntry(String str) {
        String key = buildPrefsKey(str);
        SharedPreferences prefs = this.prefs;
        Object data = null;
        String string = prefs.getString(key, null);
        // A missing preference returns null at once, with no parsing.
        if (string == null) {
            return null;
        }
        Object result;
        try {
            // Fields are read with optString and optLong, so a missing field becomes an empty
            // string or 0; only malformed JSON leads to a failure.
            JSONObject jSONObject = new JSONObject(string);
            byte[] cipherKey = CipherKeys.KEY;
            result = new DramaMeta(str,
                    jSONObject.optString(StringDecoder.decode(new byte[]{}, cipherKey)),
                    jSONObject.optString(StringDecoder.decode(new byte[]{}, cipherKey)),
                    jSONObject.optLong(StringDecoder.decode(new byte[]{}, cipherKey)));
        } catch (Throwable e) {
            // The exception is wrapped as a Kotlin Result failure so the check below can tell it
            // apart from a parsed DramaMeta.
            result = ResultKt.createFailure(e);
        }
        // On success the DramaMeta becomes the result; on failure data stays null.
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null) {
            data = result;
        } else {
            // An unparsable entry is dropped and treated as missing.
            DebugLog log = DebugLog.INSTANCE;
            StringDecoder.decode(new byte[]{}, CipherKeys.KEY);
            log.getClass();
        }
        return (DramaMeta) data;
    }
}
