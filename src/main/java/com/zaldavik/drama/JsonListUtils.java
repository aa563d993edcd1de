package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;

/** The ad-quality monitor's JSON lists read as Java lists. */
public final class JsonListUtils {
    /** The log tag of the monitor's list reads (a hidden value). */
    public static final String TAG = StringFog.decrypt("", "");

    private JsonListUtils() {
    }

    /** The values of {@code array}, in order. */
    public static ArrayList toList(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }
}
