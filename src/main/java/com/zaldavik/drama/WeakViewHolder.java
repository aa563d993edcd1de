/*
 * Pairs a String tag with a weakly held view, so the holder does not keep the view alive. getView
 * returns the view, or null once it has been collected.
 */
package com.zaldavik.drama;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewHolder {
    public final WeakReference<View> viewRef;
    /**
     * Stored as given and never checked, so it may be null.
     */
    public final String tag;

    public WeakViewHolder(View view, String str) {
        this.viewRef = new WeakReference<>(view);
        this.tag = str;
    }

    public final View getView() {
        WeakReference<View> weakReference = this.viewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }
}
