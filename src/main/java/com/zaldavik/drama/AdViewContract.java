/*
 * Lets callers drive an ad view beyond AdViewBase: get its View, bind an ad through a weak
 * reference, show a placeholder, toggle visibility, and reset or release it.
 */
package com.zaldavik.drama;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface AdViewContract extends AdViewBase {
    View getAdView();

    void release();

    void reset();

    void showPlaceholder(Drawable drawable);

    void bindAd(Object obj, WeakReference weakReference, boolean z);

    void setVisible(boolean visible);
}
