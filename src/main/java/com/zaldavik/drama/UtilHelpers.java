/*
 * Static helpers that finish common string-building steps, add integers to sizes returned by
 * library functions, and pass the messages they build to logging and tracking calls from several
 * ad and services libraries. Each one works on builders or objects the caller supplies and keeps
 * no state of its own.
 */
package com.zaldavik.drama;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdzo;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzidu;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class UtilHelpers {
    /**
     * Mutates the caller's builder and returns its whole contents: a builder holding "id" with
     * ("=", 3, ";") returns "id=3;".
     */
    public static String buildPrefixedString(StringBuilder sb, String str, int i, String str2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Appends i, stores the finished text in hashMap under str, and returns a fresh builder seeded
     * with str2 for the next entry; a repeated key overwrites the earlier value.
     */
    public static StringBuilder appendAndStore(StringBuilder sb, int i, HashMap hashMap, String str, String str2) {
        sb.append(i);
        hashMap.put(str, sb.toString());
        return new StringBuilder(str2);
    }

    /**
     * zzh.zza runs with the operation name, i and the list before the lookup; an i2 outside the
     * list still throws IndexOutOfBoundsException from get.
     */
    public static Object getFromListChecked(zzbk operation, int i, List list, int i2) {
        zzh.zza(operation.name(), i, list);
        return list.get(i2);
    }

    /**
     * The output order differs from the parameter order: (7, "a", "b", "c") gives "abc7".
     */
    public static String concatWithInt(int i, String str, String str2, String str3) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(i);
        return builder.toString();
    }

    /**
     * The binder is read before recycle because a recycled parcel's data is gone, and the caller
     * must not use the parcel afterwards.
     */
    public static IObjectWrapper unwrapBinder(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.recycle();
        return IObjectWrapper.Stub.asInterface(readStrongBinder);
    }

    public static void logBuilderMessage(StringBuilder sb, String str, int i, String str2) {
        sb.append(str);
        sb.append(i);
        zzeh.zzc(str2, sb.toString());
    }

    /**
     * i is only the builder's initial capacity and never appears in the text: (16, 5, "n=", tag)
     * logs "n=5" under tag.
     */
    public static void logFormatted(int i, int i2, String str, String str2) {
        zzeh.zzc(str2, new StringBuilder(i).append(str).append(i2).toString());
    }

    public static com.thinkup.core.q.o createCoreInstance() {
        return com.thinkup.core.q.o.d(com.thinkup.core.common.o.nd.m().dd());
    }

    public static int sumWithOffset(int i, int i2, int i3) {
        return zzpv.zzC(i) + i2 + i3;
    }

    public static ArrayList newListOf(String str) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(str);
        return arrayList;
    }

    public static void appendDecrypted(String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(StringFog.decrypt(str2, str3));
    }

    public static void logInMobiEvent(String str, com.inmobi.media.l1 l1Var, com.inmobi.media.p9 p9Var, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(l1Var);
        p9Var.c(str2, sb.toString());
    }

    public static int sumAdjusted(int i, int i2, int i3) {
        return zzada.zzE(i) + i2 + i3;
    }

    public static com.thinkup.core.q.m getSettingsForRequest(com.thinkup.core.q.o oVar) {
        return oVar.m(com.thinkup.core.common.o.nd.m().mo());
    }

    /**
     * Converts the amount to milliseconds first, so (5, SECONDS) stores 5000; toMillis saturates
     * at Long.MAX_VALUE on overflow.
     */
    public static com.applovin.impl.z4 createTimedEntry(String str, long j, TimeUnit timeUnit) {
        return com.applovin.impl.z4.a(str, Long.valueOf(timeUnit.toMillis(j)));
    }

    public static int sumFourWithOffset(int i, int i2, int i3, int i4) {
        return zzada.zzE(i) + i2 + i3 + i4;
    }

    /**
     * The message is str2 followed by str, with a null str written as "null": ("x", "id=", tag)
     * gives "id=x".
     */
    public static void logConcatenated(String str, String str2, String str3) {
        zzeh.zzc(str3, str2.concat(String.valueOf(str)));
    }

    public static void reportTimestamp(String str, zzdzo tracker) {
        tracker.zzf(str, zzt.zzk().currentTimeMillis());
    }

    /**
     * Counts the characters of i's decimal form, including any minus sign: (-42, 10) gives 13.
     */
    public static int lengthPlus(int i, int i2) {
        return String.valueOf(i).length() + i2;
    }

    public static void logInMobiMessage(String str, com.inmobi.media.l1 l1Var, com.inmobi.media.p9 p9Var, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(l1Var);
        p9Var.a(str2, sb.toString());
    }

    /**
     * optBoolean yields false for a missing key, so Boolean.FALSE also matches a missing key; a
     * null bool throws NullPointerException.
     */
    public static boolean isJsonBooleanEqual(JSONObject jSONObject, String str, Boolean bool) {
        return bool.equals(jSONObject.optBoolean(str));
    }

    public static int sumFlagged(int i, int i2, int i3) {
        return zzidu.zzF(i) + i2 + i3;
    }

    public static int sumFourFlagged(int i, int i2, int i3, int i4) {
        return zzidu.zzF(i) + i2 + i3 + i4;
    }

    public static String appendLongString(long j, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(j);
        return sb.toString();
    }

    public static int sumFive(int i, int i2, int i3, int i4, int i5) {
        return i + i2 + i3 + i4 + i5;
    }

    /**
     * A null str counts as "null", so (null, 1) gives 5.
     */
    public static int stringLengthPlus(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    /**
     * respond runs before decryption, so if respond throws, nothing is decrypted.
     */
    public static String decryptAfterCall(int i, BridgeResponder bridgeResponder, String str, String str2, String str3) {
        bridgeResponder.respond(i, str);
        return StringFog.decrypt(str2, str3);
    }
}
