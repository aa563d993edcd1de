/*
 * Packs several unrelated roles into one class. It converts response bodies, choosing the
 * behaviour by kind. It keeps a cache of cipher-suite entries keyed by Java name. It answers the
 * proxy-platform queries about default methods. It keeps a SQLite "duplicatelog" table of seen
 * paths, capped to the newest entries. It also builds analytics pairs and stores attribution
 * values from a map. The static instances differ only in kind, which only convert reads.
 */
package com.zaldavik.drama;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public class DuplicateLogStore implements BodyConverter2, Shutdownable {
    /**
     * Read only by convert: 1 closes the body and yields Unit, and any other value parses the body
     * text as a short.
     */
    public final int kind;
    public DuplicateLogStore(int res) {
        this.kind = res;
    }
    @Override 
    public Object convert(Object o) {
        // Any failure, including a checked exception from reading or closing the body, passes
        // through rethrow unchanged instead of being wrapped.
        try {
            switch (this.kind) {
                case 1: {
                    ResponseBody b = (ResponseBody)o;
                    b.close();
                    return Unit.INSTANCE;
                }
                default: {
                    ResponseBody b = (ResponseBody)o;
                    // For example, a body of "42" yields Short 42, while non-numeric text or a
                    // number outside -32768..32767 throws NumberFormatException, which escapes
                    // through the catch below.
                    return Short.valueOf(b.string());
                }
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
    public static final DuplicateLogStore closeableConverter = new DuplicateLogStore(1);
    /**
     * Kind 4 falls to the default branch of convert, so it behaves the same as kind 0.
     */
    public static final DuplicateLogStore stringConverter = new DuplicateLogStore(4);
    /** The platform the REST client's service proxies run on. */
    public static final DuplicateLogStore instance = new DuplicateLogStore(0);
    /**
     * Creates an entry and puts it in the shared map, replacing any entry already held under the
     * same name.
     */
    public static final CipherSuiteEntry register(DuplicateLogStore store, String javaName) {
        CipherSuiteEntry suite = new CipherSuiteEntry(javaName);
        CipherSuiteEntry.instances.put(javaName, suite);
        return suite;
    }
    /**
     * Tries the exact name, then the other prefix, and otherwise makes a new entry. It caches the
     * result under the requested name so the next call finds it directly. For example, "SSL_X"
     * missing but "TLS_X" present returns the TLS_X entry and also stores it under "SSL_X".
     */
    public synchronized CipherSuiteEntry forJavaName(String javaName) {
        LinkedHashMap instances = CipherSuiteEntry.instances;
        CipherSuiteEntry suite = (CipherSuiteEntry) instances.get(javaName);
        if (suite == null) {
            // retry under the alternate TLS_/SSL_ prefix
            suite = (CipherSuiteEntry) instances.get(kotlin.text.StringsKt.startsWith(javaName, "TLS_", false) ? "SSL_" + javaName.substring(4)
                    : kotlin.text.StringsKt.startsWith(javaName, "SSL_", false) ? "TLS_" + javaName.substring(4) : javaName);
            if (suite == null) {
                suite = new CipherSuiteEntry(javaName);
            }
            instances.put(javaName, suite);
        }
        return suite;
    }
    /**
     * Returns false for every method, so isSkippedMethod below does the same.
     */
    public boolean isDefaultMethod(Method method) {
        return false;
    }
    @Override
    public void shutdown() {
    }
    @Override
    public boolean isSupported() {
        return true;
    }
    /**
     * True only when db is non-null, path is non-empty, and the query finds at least one row with
     * that path. A query that throws is treated as zero matches.
     */
    public boolean hasDuplicate(SQLiteDatabase db, String path) {
        boolean found = db != null && !TextUtils.isEmpty(path);
        if (found) {
            int count = 0;
            try {
                {
                    Cursor cursor = db.query("duplicatelog", null, "path=?", new String[]{path}, null, null, null);
                    count = cursor.getCount();
                    cursor.close();
                }
            }
            catch (Throwable ignore) {
                Context context = AppContextHolder.getContext();
            }
            if (count > 0) {
                found = true;
            }
            else {
                found = false;
            }
        }
        else {
            found = false;
        }
        return found;
    }
    /**
     * Does nothing at all when the path is already logged. Otherwise it inserts a row and then
     * trims the table. Each step swallows its own errors, so a failed insert still goes on to the
     * trim.
     */
    public void recordDuplicate(SQLiteDatabase db, VideoModel2 model) {
        if (!hasDuplicate(db, (String)model.path)) {
            try {
                {
                    if (db != null) {
                        {
                            ContentValues values = new ContentValues();
                            values.put("path", (String)model.path);
                            // insert_time decides which rows survive the trim, and the highest
                            // values are kept.
                            values.put("insert_time", Long.valueOf(model.insertTime));
                            db.insert("duplicatelog", null, values);
                        }
                    }
                }
            }
            catch (Throwable ignore) {
                Context context = AppContextHolder.getContext();
            }
            // The limit caps one pass at 1000 deletions. For example, with 1600 rows the pass
            // removes those ranked 501 to 1500, and the 100 oldest stay until a later call. With a
            // null db the call throws and the catch absorbs it.
            try {
                {
                    // drops the entries ranked past the 500 newest
                    db.execSQL("delete from duplicatelog where _id in (select _id from duplicatelog order by insert_time desc limit 1000 offset 500)");
                }
            }
            catch (Exception ignore) {
                Context context = AppContextHolder.getContext();
            }
        }
    }
    /**
     * Returns exactly two pairs. The first maps to 1 on a trial day and to 0 otherwise. The second
     * carries the exposure config's value.
     */
    public static Pair[] buildPairs(boolean isTrialDay, ExposureConfig exposure) {
        Pair[] pairs = new Pair[2];
        pairs[0] = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ConstantKeys.key), isTrialDay ? 1 : 0);
        pairs[1] = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ConstantKeys.key), exposure.value);
        return pairs;
    }
    /**
     * With a non-null map, reads five string fields, using "" when one is absent. It then tracks
     * one event with four pairs and stores type and campaignId in preferences. When type matches a
     * decoded constant, it also sets a boolean flag.
     */
    public static final void persistAttributes(Map data) {
        if (data != null) {
            {
                ReferrerFailures instance = ReferrerFailures.instance;
                EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes);
                EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes);
                JsonUtils.GSON.toJson(data);
                instance.getClass();
                String type = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String videoId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String dramaId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String adsetId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String campaignId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                Pair t = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes));
                Pair t2 = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), (Object)videoId);
                // A non-blank dramaId replaces adsetId in the third pair. Both "" and
                // whitespace-only values keep the original adsetId.
                if (!StringsKt.isBlank((CharSequence)dramaId)) {
                    adsetId = dramaId;
                }
                Pair t3 = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), (Object)adsetId);
                Pair t4 = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), (Object)campaignId);
                Pair[] params = { t, t2, t3, t4 };
                // Passes a copy of the four pairs as the varargs for the event.
                AppRuntimeUtils.trackEventWithParams(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), Arrays.copyOf(params, params.length));
                BaseConfig inst = DescriptorHolder.INSTANCE;
                inst.getClass();
                StringPreference typePref = DescriptorHolder.typePref;
                inst.editor().putString((String) typePref.key, type);
                StringPreference valuePref = DescriptorHolder.valuePref;
                inst.editor().putString((String) valuePref.key, campaignId);
                // The true argument makes the comparison ignore case.
                if (kotlin.text.StringsKt.equals(type, EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), true)) {
                    PreferenceProperty itemsProperty = DescriptorHolder.itemsProperty;
                    boolean b = itemsProperty.readBoolean(inst);
                    // While the stored flag is still true, later calls skip both the write and the
                    // extra event, so that event fires only on the false-to-true change.
                    if (!b) {
                        itemsProperty.writeTrue(inst);
                        AppRuntimeUtils.trackEvent(ConstantsHolder.stringConstantTwo);
                    }
                }
            }
        }
    }
    /** Default methods of a service interface run as written, not as HTTP calls. */
    public boolean isSkippedMethod(Method method) {
        return isDefaultMethod(method);
    }
    /**
     * Labels are 1-based, so index 0 gives "parameter #1".
     */
    public String parameterName(Method method, int index) {
        return "parameter #" + (index + 1);
    }
    /**
     * Throws AssertionError on every call.
     */
    public Object invokeProxy(Class clazz, Object instance, Method method, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new AssertionError();
    }
    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
