package com.zaldavik.drama;

/** A named binding of an adapter's state ({@link StateHolder#findBinding}) and the value bound. */
public final class Binding {
    public final String id;
    public final Object value;

    public Binding(String id, Object value) {
        this.id = id;
        this.value = value;
    }
}
