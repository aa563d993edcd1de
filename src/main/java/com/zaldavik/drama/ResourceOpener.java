package com.zaldavik.drama;

import android.content.res.Resources;

/** Opens an Android resource into the data the image decoders read (ResourceFetcher). */
public interface ResourceOpener {
    Object open(Resources.Theme theme, Resources resources, int resourceId);

    void close(Object data);

    Class getDataClass();
}
