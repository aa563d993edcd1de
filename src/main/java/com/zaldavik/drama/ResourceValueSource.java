package com.zaldavik.drama;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A decoded bitmap handed on as a drawable of the app's resources (ResourcesFactoryAdapter.transcode). */
public final class ResourceValueSource implements ValueSource {
    public final Resources resources;
    public final ValueSource bitmapSource;

    public ResourceValueSource(Resources resources, ValueSource bitmapSource) {
        this.resources = resources;
        this.bitmapSource = bitmapSource;
    }

    @Override
    public final Object get() {
        return new BitmapDrawable(this.resources, (Bitmap) this.bitmapSource.get());
    }

    @Override
    public final int getSize() {
        return this.bitmapSource.getSize();
    }

    @Override
    public final Class getElementType() {
        return BitmapDrawable.class;
    }

    @Override
    public final void reset() {
        this.bitmapSource.reset();
    }
}
