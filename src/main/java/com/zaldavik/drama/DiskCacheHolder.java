package com.zaldavik.drama;

import android.view.View;

import java.io.File;

import kotlinx.coroutines.Deferred;

public final class DiskCacheHolder {
    public final Object source;
    public volatile Object value;

    public DiskCacheHolder(Object obj) {
        this.source = obj;
    }

    public DiskCacheHolder(JobCallback action) {
        StringDecoder.xorDecode(new byte[]{}, Utf8Constants.keyBytes);
        this.source = action;
    }

    public DiskCacheHolder(View view, Deferred deferred) {
        this.source = view;
        this.value = deferred;
    }

    /** The held value as a flag (the memoized flag of ProcessTraceHelper.defaultPool): false until it is set. */
    public boolean get() {
        return Boolean.TRUE.equals(this.value);
    }

    /** The held value; made by the source first, when the source is a {@link RegistrySupplier} and nothing is held yet. */
    public Object getValue() {
        if (this.value == null && this.source instanceof RegistrySupplier) {
            this.value = ((RegistrySupplier) this.source).get();
        }
        return this.value;
    }
}
