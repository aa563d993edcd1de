package com.zaldavik.drama;

import android.graphics.drawable.Drawable;

public final class IconDescriptor {
    public final Drawable drawable;
    public final boolean enabled;
    public final int size;
    public final String text;

    public IconDescriptor(Drawable drawable, boolean enabled, int size, String text) {
        this.drawable = drawable;
        this.enabled = enabled;
        this.size = size;
        this.text = text;
    }
}
