package com.zaldavik.drama;

import com.yandex.div.data.Hashable;

/** The fourth kind of {@link BaseDataSource}: it holds a model read by its hash. */
public final class ObjectHolder extends BaseDataSource {
    public final Hashable value;

    public ObjectHolder(Hashable value) {
        this.value = value;
    }
}
