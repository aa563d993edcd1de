package com.zaldavik.drama;

public final class ContainerWrapper extends DivVariant {
    public final Payload payload;

    public ContainerWrapper(Payload payload) {
        this.payload = payload;
    }
}
