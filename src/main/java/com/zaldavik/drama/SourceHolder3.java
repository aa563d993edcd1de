/*
 * Wraps a Hashable source as a BaseDataSource in a final field.
 */
package com.zaldavik.drama;

public final class SourceHolder3 extends BaseDataSource {
    public final com.yandex.div.data.Hashable source;
    public SourceHolder3(com.yandex.div.data.Hashable src) {
        this.source = src;
    }
}
