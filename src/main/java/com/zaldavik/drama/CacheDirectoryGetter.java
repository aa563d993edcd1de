package com.zaldavik.drama;

import android.content.Context;

/** Names the context whose cache directory the image disk cache lives in. */
public final class CacheDirectoryGetter {
    public final Context context;

    public CacheDirectoryGetter(Context context) {
        this.context = context;
    }
}
