/*
 * Builds a drama configuration from a JSONObject with optString, optBoolean and optJSONArray, so a
 * missing key gives a default ("" for strings, false for booleans) instead of throwing. The
 * no-argument constructor assigns nothing, so every field keeps its initial value.
 */
package com.zaldavik.drama;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drama configuration
 * 短剧配置
 */
public final class DramaConfig extends BaseDramaConfig {

    public String label;

    public String subtitle;

    public String description;

    /**
     * Constructor, parses configuration from JSONObject
     * 构造方法，从 JSONObject 解析配置
     */
    public DramaConfig(JSONObject obj) {
        label = obj.optString(StringFog.decrypt("", ""));

        subtitle = obj.optString(StringFog.decrypt("", ""));

        description = obj.optString(StringFog.decrypt("", ""));

        url = obj.optString(StringFog.decrypt("", ""));

        // isFree and isSelected are always set to false, whatever the JSON holds.
        isFree = false;

        // Visible when the first value is non-empty or either flag is set
        // 第一个值非空或任一标志为 true 时可见
        isVisible = !TextUtils.isEmpty(obj.optString(StringFog.decrypt("", "")))
            || obj.optBoolean(StringFog.decrypt("", ""))
            || obj.optBoolean(StringFog.decrypt("", ""));

        isNew = obj.optBoolean(StringFog.decrypt("", ""));
        isHot = obj.optBoolean(StringFog.decrypt("", ""));

        // tags stays null when the string is missing or empty. Otherwise String.split treats its
        // argument as a regular expression, and Arrays.asList returns a fixed-size list that
        // rejects add and remove.
        tags = TextUtils.isEmpty(obj.optString(StringFog.decrypt("", "")))
            ? null
            : Arrays.asList(obj.optString(StringFog.decrypt("", "")).split(StringFog.decrypt("", "")));

        // Unlike the other flags, enabled defaults to true when the key is missing or is not a
        // boolean.
        enabled = obj.optBoolean(StringFog.decrypt("", ""), true);
        isSelected = false;
        isTop = obj.optBoolean(StringFog.decrypt("", ""));
        isRecommended = obj.optBoolean(StringFog.decrypt("", ""));

        // Non-null entries of the array, if present
        // 数组中的非空元素（如存在）
        JSONArray arr = obj.optJSONArray(StringFog.decrypt("", ""));
        // If the key is missing or is not an array, extras keeps its current value and is not
        // cleared.
        if (arr != null) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                // A JSON null entry comes back as JSONObject.NULL, which is not Java null, so this
                // check keeps it.
                Object item = arr.opt(i);
                if (item != null) {
                    list.add(item);
                }
            }
            if (list != null) {
                extras = list;
            }
        }
    }

    /**
     * Default constructor
     * 默认构造方法
     */
    public DramaConfig() {
    }
}
