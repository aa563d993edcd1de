/*
 * A Kotlin ReadOnlyProperty whose getValue follows one of three paths, fixed by the constructor
 * used. Kind 1 delegates to a kotlin.Lazy, kind 2 returns the stored String, and kind 0 computes
 * once through a DiskCacheHolder under its lock. Each constructor sets kind, name, source and
 * cache together. getValue, resolve and toString cast those fields on the assumption that they
 * match the kind.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

abstract public class LazyReadOnlyProperty implements ReadOnlyProperty {
    public final int kind;
    public final String name;
    public final Object source;
    /**
     * A kotlin.Lazy for kind 1, the String for kind 2 and a DiskCacheHolder for kind 0; the casts
     * below rely on this pairing.
     */
    public final Object cache;

    public LazyReadOnlyProperty(String name, String storageInstance) {
        kind = 2;
        source = new ArrayList<>();
        this.name = name;
        cache = storageInstance;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // Kind 2 renders the ArrayList in source, which its constructor creates empty,
                // through a chain of replace calls. Every other kind falls back to
                // Object.toString.
                return StringFog.decrypt("", "") + ((ArrayList) source).toString()
                        .replace(StringFog.decrypt("", ""),
                        StringFog.decrypt("", ""))
                        .replace(StringFog.decrypt("", ""), "")
                        .replace(StringFog.decrypt("", ""), "");
            default:
                return super.toString();
        }
    }

    // Computes the value once under the holder's lock and returns the stored result afterwards.
    public Object resolve(BaseConfig config) {
        DiskCacheHolder holder = (DiskCacheHolder) this.cache;
        // The unlocked first read lets later calls skip locking once a value exists. Inside the
        // lock the value is checked again because another thread may have stored it meanwhile. If
        // the callback returns null, nothing is cached and each call recomputes under the lock.
        Object value = holder.value;
        if (value != null) {
            return value;
        }
        Object result;
        synchronized (holder) {
            if (holder.value == null) {
                // The holder's source must be a JobCallback; it receives the owning config as its
                // argument.
                holder.value = ((JobCallback) holder.source).invoke(config);
            }
            result = holder.value;
        }
        return result;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        switch (kind) {
            case 1:
                return ((kotlin.Lazy) cache).getValue();
            case 2:
                return cache;
            default:
                // Kind 0, and any unexpected kind, casts thisRef to BaseConfig, so the property's
                // owner must be one.
                return resolve((BaseConfig) thisRef);
        }
    }

    public LazyReadOnlyProperty(String name, Function1 store) {
        this.kind = 0;
        byte[] x = new byte[0];
        byte[] key = Utf8Constants.KEY_BYTES;
        StringDecoder.xorDecode(x, key);
        StringDecoder.xorDecode(new byte[0], key);
        this.name = name;
        this.source = store;
        // The callback keeps a reference back to this property and runs only on the first resolve,
        // not here.
        this.cache = new DiskCacheHolder(new JobCallback(this, 8));
    }

    public LazyReadOnlyProperty(String name) {
        this.kind = 1;
        byte[] x = new byte[0];
        byte[] key = ByteConstantsG.KEY_BYTES;
        StringDecoder.xorDecode(x, key);
        StringDecoder.xorDecode(new byte[0], key);
        this.name = name;
        this.source = ConfigValue.class;
        // The lazy wraps a function over this property and computes on the first getValue, not
        // during construction.
        this.cache = LazyKt.lazy(new MultiActionFunction2(this, 4));
    }
}
