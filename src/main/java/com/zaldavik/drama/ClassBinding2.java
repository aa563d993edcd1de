/*
 * Immutable pairing of a Class with a ResourceEncoder, both set once in the constructor.
 */
package com.zaldavik.drama;

public final class ClassBinding2 {
    public final Class type;
    public final ResourceEncoder factory;

    public ClassBinding2(Class type, ResourceEncoder factory) {
        this.type = type;
        this.factory = factory;
    }
}
