package com.zaldavik.drama;

public final class SourceHolder4 extends SerializableTemplate {

    public final SourceTemplate holder;

    public SourceHolder4(SourceTemplate holder) {
        this.holder = holder;
    }

}
