package com.zaldavik.drama;

import androidx.collection.ArrayMap;

/**
 * The options of one image request as its loaders, decoders and encoders read them: the values set
 * by [OptionKey]; an unset key reads as its default.
 */
public final class EncodeOptions {
    public final ArrayMap<OptionKey, Object> values = new ArrayMap<>();

    public Object get(OptionKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }

    public EncodeOptions set(OptionKey key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodeOptions && values.equals(((EncodeOptions) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
