/*
 * Base class for a named, typed entry whose value is built lazily by a LazyInitializer with
 * selector 8 bound to this instance. transform returns the builder unchanged unless a subclass
 * overrides it.
 */
package com.zaldavik.drama;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyTypeToken {
    public final String name;
    public final Lazy lazyValue;
    public final Class type;

    static {
        byte[] decode = new byte[]{};
        byte[] key = Utf8Constants.keyBytes;
        StringDecoder.xorDecode(decode, key);
    }

    public LazyTypeToken(String name, Class type) {
        byte[] decode = new byte[]{};
        byte[] key = Utf8Constants.keyBytes;
        StringDecoder.xorDecode(decode, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        this.name = name;
        this.type = type;
        // Kotlin's one-argument lazy is synchronized, so the initializer runs at most once, even
        // across threads.
        this.lazyValue = LazyKt.lazy(new LazyInitializer(this, 8));
    }

    public HttpClientBuilder transform(HttpClientBuilder builder) {
        return builder;
    }
}
