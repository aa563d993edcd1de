/*
 * Parses one JSON object into an ad record holding an id, a URL, a token, an ad type, a nested
 * data object and an item list. Each string field passes through NameFactory.normalize. Absent
 * keys go through optString, optJSONObject or optJSONArray, so they yield defaults rather than
 * throwing.
 */
package com.zaldavik.drama;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdQualityResponse {

    public final ArrayList itemList;
    public final String adId;
    public final String adUrl;
    public final String adToken;
    public final JSONObject adData;
    public ISAdQualityAdType adType;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdQualityResponse(JSONObject json) {
        this.adId = NameFactory.normalize(json.optString(StringFog.decrypt("", "")));

        // Starts at UNKNOWN so that a missing or empty type string still leaves a defined value.
        this.adType = ISAdQualityAdType.UNKNOWN;
        String strAdType = NameFactory.normalize(json.optString(StringFog.decrypt("", "")));
        if (!TextUtils.isEmpty(strAdType)) {
            // A type string that is not an integer makes Integer.parseInt throw
            // NumberFormatException out of the constructor.
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(strAdType));
        }

        // optJSONObject returns null when the key is absent or not an object, so adData may be
        // null.
        this.adData = json.optJSONObject(StringFog.decrypt("", ""));

        String itemsKey = StringFog.decrypt("", "");
        ArrayList emptyList = new ArrayList<>();
        String tag = JsonListUtils.TAG;
        JSONArray itemsArray = json.optJSONArray(itemsKey);
        // A missing array key gives a fresh empty list, so itemList is never null.
        this.itemList = itemsArray != null ? JsonListUtils.toList(itemsArray) : emptyList;

        this.adUrl = NameFactory.normalize(json.optString(StringFog.decrypt("", "")));
        this.adToken = NameFactory.normalize(json.optString(StringFog.decrypt("", "")));
    }
}
