package com.zaldavik.drama;

import android.graphics.drawable.Drawable;

/** Hears the stages of a drawable load. */
public interface DrawableListener {
    void onStart(Drawable placeholder);

    void onSuccess(Drawable result);

    void onError(Drawable error);
}
