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
    public final int kind;
    public DuplicateLogStore(int res) {
        this.kind = res;
    }
    @Override 
    public Object convert(Object o) {
        try {
            switch (this.kind) {
                case 1: {
                    ResponseBody b = (ResponseBody)o;
                    b.close();
                    return Unit.INSTANCE;
                }
                default: {
                    ResponseBody b = (ResponseBody)o;
                    return Short.valueOf(b.string());
                }
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
    public static final DuplicateLogStore closeableConverter = new DuplicateLogStore(1);
    public static final DuplicateLogStore stringConverter = new DuplicateLogStore(4);
    /** The platform the REST client's service proxies run on. */
    public static final DuplicateLogStore instance = new DuplicateLogStore(0);
    public static final CipherSuiteEntry register(DuplicateLogStore store, String javaName) {
        CipherSuiteEntry suite = new CipherSuiteEntry(javaName);
        CipherSuiteEntry.instances.put(javaName, suite);
        return suite;
    }
    public synchronized CipherSuiteEntry forJavaName(String javaName) {
        LinkedHashMap instances = CipherSuiteEntry.instances;
        CipherSuiteEntry suite = (CipherSuiteEntry) instances.get(javaName);
        if (suite == null) {
            // retry under the alternate TLS_/SSL_ prefix
            suite = (CipherSuiteEntry) instances.get(kotlin.text.StringHelpersKt.Z52(javaName, "TLS_") ? "SSL_" + javaName.substring(4)
                    : kotlin.text.StringHelpersKt.Z52(javaName, "SSL_") ? "TLS_" + javaName.substring(4) : javaName);
            if (suite == null) {
                suite = new CipherSuiteEntry(javaName);
            }
            instances.put(javaName, suite);
        }
        return suite;
    }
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
    public static Pair[] buildPairs(boolean isTrialDay, ExposureConfig exposure) {
        Pair[] pairs = new Pair[2];
        pairs[0] = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ConstantKeys.key), isTrialDay ? 1 : 0);
        pairs[1] = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ConstantKeys.key), exposure.value);
        return pairs;
    }
    /** Default methods of a service interface run as written, not as HTTP calls. */
    public boolean isSkippedMethod(Method method) {
        return isDefaultMethod(method);
    }
    public String parameterName(Method method, int index) {
        return "parameter #" + (index + 1);
    }
    public Object invokeProxy(Class clazz, Object instance, Method method, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new AssertionError();
    }
    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
