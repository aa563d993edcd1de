/*
 * Static helpers used across the app: string and StringBuilder shortcuts, putting a fresh list
 * into a map, passing messages to two logging utilities, writing one property into a new JSON
 * object, registering a broadcast receiver, tagging a protobuf field descriptor, and a few integer
 * formulas. The helpers do not depend on each other, and the only shared state is the empty
 * BASE_VALUES array that copyPrefix reads.
 */
package com.zaldavik.drama;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;


import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import org.json.JSONObject;

public abstract class BuilderFinisher {
    /**
     * Has length zero, so copyPrefix never copies anything from it.
     */
    public static final int[] BASE_VALUES = {};

    public static StringBuilder buildString(String prefix, String key, String suffix) {
        return new StringBuilder(prefix).append(key).append(suffix);
    }

    /**
     * Returns i - 1 for any non-zero i, so -3 gives -4. Zero reaches throw null, which raises a
     * NullPointerException.
     */
    public static int decrementChecked(int i) {
        if (i != 0) return i - 1;
        throw null;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Any value already stored under key is replaced, not reused. The caller gets the new empty
     * list and fills the map entry through it.
     */
    public static ArrayList putNewList(Object key, Map map2) {
        ArrayList list = new ArrayList();
        map2.put(key, list);
        return list;
    }

    /**
     * Works like putNewList, and a replaced key in a LinkedHashMap keeps its original insertion
     * position.
     */
    public static ArrayList putNewLinkedList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * These three append to the caller's builder, so the builder keeps the added text, and they
     * return the builder's whole contents. For example, a builder holding "x=" with true and ';'
     * yields "x=true;".
     */
    public static String appendBooleanChar(StringBuilder sb, boolean s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFloatChar(StringBuilder sb, float s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static StringBuilder newBuilder(String prefix, String key) {
        return new StringBuilder().append(prefix).append(key);
    }

    /**
     * The throwable goes in through its string form after prefix, and adId is passed as the first
     * argument of the log call.
     */
    public static void logError(String prefix, String adId, Throwable throwable) {
        com.mbridge.msdk.foundation.tools.q0.b(adId, new StringBuilder(prefix).append(throwable).toString());
    }

    public static void appendAll(String key, String adId, String error, StringBuilder sb) {
        sb.append(key);
        sb.append(adId);
        sb.append(error);
    }

    public static void appendLong(StringBuilder sb, String key, long block, String adId) {
        sb.append(key);
        sb.append(block);
        sb.append(adId);
    }

    public static String concat2(String prefix, String key) {
        return new StringBuilder(prefix).append(key).toString();
    }

    /**
     * The new empty object is handed to JsonPropertyParser.write with the two strings, so whatever
     * that call writes ends up in the returned object.
     */
    public static JSONObject createJsonObject(ParsingContext json, String adLoadType, String ascending) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(json, jSONObject, adLoadType, ascending);
        return jSONObject;
    }

    public static String concat3(String message, String adLoadType, String error) {
        return message + adLoadType + error;
    }

    public static String appendTwoAndBuild(String first, String second, StringBuilder sb) {
        return sb.append(first).append(second).toString();
    }

    /**
     * Returns key followed by the builder's current text, and sb itself is left unchanged.
     */
    public static String prependTo(String key, StringBuilder sb) {
        return new StringBuilder(key).append((Object) sb).toString();
    }

    /**
     * prefix becomes the IntentFilter action. The result is Android's registerReceiver return
     * value: the first matching sticky intent, or null.
     */
    public static Intent registerReceiver(String prefix, Context ads, BroadcastReceiver receiver) {
        return ads.registerReceiver(receiver, new IntentFilter(prefix));
    }

    public static FieldDescriptor withTag(int adId, FieldDescriptor.Builder field) {
        return field.withProperty(AtProtobuf.builder().tag(adId).build()).build();
    }

    public static void logWarn(int i, String adId, String app) {
        com.google.android.exoplayer2.util.Log.w(app, new StringBuilder(adId).append(i).toString());
    }

    /**
     * Integer division truncates, so (90 - 30) / 15 + 2 gives 6 and (50 - 30) / 15 + 2 gives 3. A
     * startHour of zero throws ArithmeticException.
     */
    public static int computeIndex(int startMinutes, int config, int startHour, int startMillis) {
        return ((startMinutes - config) / startHour) + startMillis;
    }

    /**
     * BASE_VALUES is empty, so Math.min gives 0 and nothing is copied: copyPrefix(4) returns {0,
     * 0, 0, 0}. A negative length throws NegativeArraySizeException.
     */
    public static int[] copyPrefix(int length) {
        int[] iArr = new int[length];
        System.arraycopy(BASE_VALUES, 0, iArr, 0, Math.min(length, BASE_VALUES.length));
        return iArr;
    }

    /**
     * Adds ignored to the range's inclusive end, so 5 with 1..10 gives 15.
     */
    public static int addRangeEnd(int ignored, IntRange ads) {
        return ignored + ads.getEndInclusive().intValue();
    }

    /**
     * For example, 10, 4, 3 and 1 give (10 + 4) - 3 + 1 = 12. Plain int arithmetic wraps silently
     * on overflow.
     */
    public static int computeOffset(int ignored, int offset, int flags, int type) {
        return ((ignored + offset) - flags) + type;
    }
}
