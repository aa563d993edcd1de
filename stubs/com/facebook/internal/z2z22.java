// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import android.os.Bundle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Small helpers of the SDK. */
public final class z2z22 {
    private z2z22() {
    }

    /** The object's entries as a map (JSON null as null). */
    public static Map<String, Object> Z55Z5(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    /** The object's entries as text. */
    public static Map<String, String> Z2Z2(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    /** The array's entries as text. */
    public static List<String> z2Zz2(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /** Puts the value unless it is null or empty. */
    public static void ZZz2Z(Bundle bundle, String key, String value) {
        if (value != null && !value.isEmpty()) {
            bundle.putString(key, value);
        }
    }

    /** Data processing is restricted for this user: no options set, so no. */
    public static boolean Z522z() {
        return false;
    }

    /** Runs the task on the SDK's executor. */
    public static void zz5z2(Runnable task) {
        com.facebook.Z2Z.zZ5Z2().execute(task);
    }

    /** Null as the empty string. */
    public static String z2z2z(String value) {
        return value == null ? "" : value;
    }

    /** SHA-256 of the text, as lower-case hex; null when it cannot be computed. */
    public static String z2Zz5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
