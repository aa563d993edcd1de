package com.zaldavik.drama;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** Where an image request delivers its placeholder, result and clearing. */
public interface ActivityResultHost {
    default void onLoadStarted(Drawable placeholder) {
    }

    default void onResourceReady(Drawable resource) {
    }

    default void onLoadCleared(Drawable placeholder) {
    }

    /** Hosts that are screens start the request's follow-up for a result. */
    default void startActivityForResult(Intent intent, int requestCode) {
    }
}
