/*
 * Kotlin property delegate that reads and writes one preference key through the config's
 * preference store, with the value type chosen by the type code. The no-argument constructor fixes
 * type 2, which takes the Float branch and leaves key null until it is set. The other constructor
 * runs a type-dependent step and then stores the key.
 */
package com.zaldavik.drama;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate backed by the config's preference store.
 */
public final class PreferenceDelegate implements ReadWriteProperty {

    public final int type;   // 0 = String, 1 = Int, otherwise Float
    public String key;

    public PreferenceDelegate() { this.type = 2; }

    public PreferenceDelegate(String value, int t) {
        this.type = t;
        switch (t) {
            case 1:
                StringDecoder.xorDecode(new byte[]{},   com.zaldavik.drama.Utf8Constants.keyBytes);
                break;
            case 3:
                StringDecoder.xorDecode(new byte[]{},   com.zaldavik.drama.Utf8Constants.keyBytes);
                break;
            default:
                StringDecoder.xorDecode(new byte[]{},    com.zaldavik.drama.Utf8Constants.keyBytes);
                break;
        }
        key = value;
    }

    @Override
    public Object getValue(Object config, KProperty property) {
        // Int and Float results come back boxed, so the property's declared type must match the
        // branch or the caller's cast fails.
        switch (type) {
            case 0:
                return ((BaseConfig) config).getPreferences().getString(key);
            case 1:
                return ((BaseConfig) config).getPreferences().getInt2(key);
            default:
                return ((BaseConfig) config).getPreferences().getFloat2(key);
        }
    }

    @Override
    public void setValue(Object config, KProperty property, Object value) {
        switch (type) {
            case 0:
                BaseConfig cfg = (BaseConfig) config;
                String envFun = (String) value;
                cfg.getPreferences().putString(key, envFun);
                break;
            case 1:
                BaseConfig intCfg = (BaseConfig) config;
                // Going through Number means any numeric box, such as a Long or Double, is
                // narrowed to int rather than rejected; putInt2 takes the value before the key.
                int intValue = ((Number) value).intValue();
                intCfg.getPreferences().putInt2(intValue, key);
                break;
            default:
                BaseConfig fCfg = (BaseConfig) config;
                // Double values are narrowed to float here, so 0.1 is stored with float precision.
                float floatValue = ((Number) value).floatValue();
                fCfg.getPreferences().putFloat2(key, floatValue);
                break;
        }
    }
}
