/*
 * Closeable that pairs an AttributeKey, a value and a converter function with a close action that
 * callers can replace.
 */
package com.zaldavik.drama;

import java.io.Closeable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClosableResource implements Closeable, AutoCloseable {
    public final Object value;
    public final Function1 converter;
    public Function0 onClose;
    public final AttributeKey attributeKey;

    public ClosableResource(AttributeKey attributeKey, Object value, Function1 converter) {
        this.attributeKey = attributeKey;
        this.value = value;
        this.converter = converter;
        // onClose starts as a ProviderFactory built with 20; the field is public and not final, so
        // callers can swap it before close runs it.
        this.onClose = new ProviderFactory(20);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Each call runs the current action again, and no flag stops a second close.
        this.onClose.invoke();
    }
}
