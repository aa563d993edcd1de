/*
 * Gives a namespaced view of a shared preference store. Each getter and setter rewrites its key
 * through buildKey and then forwards the call to the store returned by
 * storageProvider.preferences(). The value and any type token pass through unchanged. The store is
 * fetched again on every call rather than kept, and the namespace set at construction prefixes
 * every key.
 */
package com.zaldavik.drama;

import java.util.List;

public final class EventWrapper implements PreferenceStore3 {
    public final String namespace;
    public final BaseConfig storageProvider;
    /**
     * Decoded once in the static initializer from a fixed byte array and the shared Utf8Constants
     * key; buildKey places it between the namespace and the caller's key.
     */
    public static final String keySeparator;

    static {
        byte[] kBytes = {66, 78};
        keySeparator = StringDecoder.xorDecode(kBytes, Utf8Constants.keyBytes);
    }

    /**
     * userIdentifier becomes the key prefix and sharedPrefsLoader supplies the store on each
     * access. Neither is checked for null here, so a null loader fails only at the first read or
     * write.
     */
    public EventWrapper(String userIdentifier, BaseConfig sharedPrefsLoader) {
        // The decoded values are discarded.
        byte[] bytes = {4, 6, 72};
        byte[] kBytes2 = Utf8Constants.keyBytes;
        StringDecoder.xorDecode(bytes, kBytes2);
        StringDecoder.xorDecode(new byte[]{4, 21, 117, 85, 64, 88}, kBytes2);
        this.namespace = userIdentifier;
        this.storageProvider = sharedPrefsLoader;
    }

    @Override
    public final boolean getBoolean2(String key) {
        return this.storageProvider.preferences().getBoolean2(buildKey(key));
    }

    @Override
    public final long getLong2(String key) {
        return this.storageProvider.preferences().getLong2(buildKey(key));
    }

    @Override
    public final void putBoolean2(String key, Boolean value) {
        this.storageProvider.preferences().putBoolean2(buildKey(key), value);
    }

    @Override
    public final int getInt2(String key) {
        return this.storageProvider.preferences().getInt2(buildKey(key));
    }

    @Override
    public final float getFloat2(String key) {
        return this.storageProvider.preferences().getFloat2(buildKey(key));
    }

    @Override
    public final void putInt2(Integer value, String key) {
        this.storageProvider.preferences().putInt2(value, buildKey(key));
    }

    @Override
    public final Object getObject(String key, InterstitialAdLoader3 typeToken) {
        return this.storageProvider.preferences().getObject(buildKey(key), typeToken);
    }

    @Override
    public final void putLong2(String key, Long value) {
        this.storageProvider.preferences().putLong2(buildKey(key), value);
    }

    @Override
    public final void putList(String key, List value, InterstitialAdLoader3 typeToken) {
        this.storageProvider.preferences().putList(buildKey(key), value, typeToken);
    }

    @Override
    public final String getString(String key) {
        return this.storageProvider.preferences().getString(buildKey(key));
    }

    @Override
    public final void putString(String key, String value) {
        this.storageProvider.preferences().putString(buildKey(key), value);
    }

    @Override
    public final void putFloat2(String key, Float value) {
        this.storageProvider.preferences().putFloat2(buildKey(key), value);
    }

    /**
     * An empty key returns the bare namespace, so getString("") reads the entry named exactly by
     * the namespace. Any other key is assembled by Utils2 from a builder seeded with namespace,
     * keySeparator and key. A null key throws NullPointerException at length().
     */
    public final String buildKey(String key) {
        if (key.length() == 0) {
            return this.namespace;
        }
        StringBuilder arg = Utils2.newBuilderWith(this.namespace);
        return Utils2.appendTwo(keySeparator, key, arg);
    }
 }
