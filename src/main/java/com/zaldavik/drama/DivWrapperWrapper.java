package com.zaldavik.drama;

public final class DivWrapperWrapper extends ValueNode {
    public final DivWrapper content;

    public DivWrapperWrapper(DivWrapper divWrapper) {
        this.content = divWrapper;
    }
}
