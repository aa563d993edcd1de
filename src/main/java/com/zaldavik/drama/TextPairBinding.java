/*
 * A view binding that pairs a FrameLayout root with two AppCompatTextView children; getRoot
 * returns the frame. The two text views share a type, so the constructor relies on
 * title-then-subtitle order to store them correctly.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding
{
    public final FrameLayout root;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    @Override
    public final View getRoot() {
        return (View)this.root;
    }

    public TextPairBinding(final FrameLayout root, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
