package com.zaldavik.drama;

public final class SourceHolder3 extends BaseDataSource {
    public final ContentSource source;
    public SourceHolder3(ContentSource src) {
        this.source = src;
    }
}
