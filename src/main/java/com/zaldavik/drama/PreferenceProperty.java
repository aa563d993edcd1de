/*
 * Kotlin property delegate that stores one preference under key in the owner's preferences, as a
 * Boolean when mode is 0 and as a Long for any other mode. Every owner passed in must be a
 * BaseConfig, or the cast fails.
 */
package com.zaldavik.drama;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PreferenceProperty implements ReadWriteProperty {
    public final String key;
    public final int mode;

    public PreferenceProperty(String key, int mode) {
        StringCipher.xorDecode(new byte[]{0x4, 0x6, 0x48}, CipherKeys.defaultKey);
        this.mode = mode;
        this.key = key;
    }


    @Override
    public final Object getValue(Object u, KProperty property) {
        switch (mode) {
            case 0:
                return readBoolean((BaseConfig) u);
            default:
                return readLong((BaseConfig) u);
        }

    }

    @Override
    public final void setValue(Object u, KProperty property, Object value) {
        switch (mode) {
            // The value is cast to Boolean, so a non-Boolean value throws ClassCastException.
            case 0:
                ((BaseConfig) u).getPreferences().putBoolean2(key, (Boolean) value);
                break;

            default:
                // Any Number is accepted and converted with longValue, so 3.9 is stored as 3.
                writeLong((BaseConfig) u, ((Number) value).longValue());
                break;
        }
    }


    public void writeLong(BaseConfig config, long i) {
        config.getPreferences().putLong2(key, i);
    }

    /**
     * Stores true under the same key whatever the mode.
     */
    public void writeTrue(BaseConfig config) {
        config.getPreferences().putBoolean2(key, Boolean.TRUE);

    }

    public Boolean readBoolean(BaseConfig config) {
        return config.getPreferences().getBoolean2(key);
    }

    public Long readLong(BaseConfig config) {
        return config.getPreferences().getLong2(key);
    }

}
