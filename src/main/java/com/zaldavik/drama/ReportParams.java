/*
 * Holds report keys and values produced by StringFog.decrypt, plus a params JSON object filled at
 * construction in which each key from a four-item list gets a default value. The three static keys
 * are computed once per class load and the six instance values once per object. extras and entries
 * start empty.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportParams {
    public static final String KEY_FIRST = StringFog.decrypt("", "");
    public static final String KEY_SECOND = StringFog.decrypt("", "");
    public static final String KEY_THIRD = StringFog.decrypt("", "");
    /**
     * Fixed-size list from Arrays.asList: elements can be set, but add or remove throws
     * UnsupportedOperationException.
     */
    public final List knownKeys = Arrays.asList(new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", ""), ""});
    public final ArrayList entries = new ArrayList<>();
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final String sixthValue;

    /**
     * Not final, so the whole object can be replaced, unlike params.
     */
    public JSONObject extras = new JSONObject();
    public final JSONObject params;

    public ReportParams() {
        List asList = Arrays.asList(new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", "")});
        String decrypt = StringFog.decrypt("", "");
        this.firstValue = decrypt;
        String decrypt2 = StringFog.decrypt("", "");
        this.secondValue = decrypt2;
        String decrypt3 = StringFog.decrypt("", "");
        this.thirdValue = decrypt3;
        String decrypt4 = StringFog.decrypt("", "");
        this.fourthValue = decrypt4;
        this.fifthValue = StringFog.decrypt("", "");
        this.sixthValue = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        JSONObject jSONObject = new JSONObject();
        this.params = jSONObject;
        // A JSONException ends the loop early; keys already put remain, and the object is still
        // constructed.
        try {
            // Every key starts out with the same default value.
            Iterator it = asList.iterator();
            while (it.hasNext()) {
                jSONObject.put((String) it.next(), StringFog.decrypt("", ""));
            }
        } catch (JSONException unused) {
        }
    }
}
