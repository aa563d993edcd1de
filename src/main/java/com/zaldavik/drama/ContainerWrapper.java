/*
 * DivVariant subtype that holds one Payload in an immutable field.
 */
package com.zaldavik.drama;

public final class ContainerWrapper extends DivVariant {
    public final Payload value;

    public ContainerWrapper(Payload payload) {
        this.value = payload;
    }
}
