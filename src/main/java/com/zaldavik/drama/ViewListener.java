package com.zaldavik.drama;

import android.view.View;

/** Hears root views of the app's windows being attached and detached. */
public interface ViewListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
