/*
 * Declares a key-value store with typed getters and setters for primitives and strings. It also
 * declares object and list access, which take an extra InterstitialAdLoader3 argument.
 */
package com.zaldavik.drama;

import java.util.List;

public interface PreferenceStore3 {
    Object getObject(String key, InterstitialAdLoader3 type);

    boolean getBoolean2(String key);

    long getLong2(String key);

    String getString(String key);

    int getInt2(String key);

    float getFloat2(String key);

    void putFloat2(String key, Float f);

    /**
     * Unlike the other setters, this one takes the value before the key.
     */
    void putInt2(Integer value, String key);

    void putBoolean2(String key, Boolean b);

    void putLong2(String key, Long l);

    void putString(String key, String value);

    void putList(String key, List data, InterstitialAdLoader3 type);
}
