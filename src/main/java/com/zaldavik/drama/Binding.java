package com.zaldavik.drama;

/** A named binding of an adapter's state ({@link AdUnitState#findBinding}) and the value bound. */
public final class Binding {
    public final String id;
    public final Object value;

    public Binding(String id, Object value) {
        this.id = id;
        this.value = value;
    }
}
