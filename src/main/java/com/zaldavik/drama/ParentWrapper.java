package com.zaldavik.drama;

public final class ParentWrapper extends TextValueItem {

    public final TextValue data;

    public ParentWrapper(TextValue data) {
        this.data = data;
    }
}
