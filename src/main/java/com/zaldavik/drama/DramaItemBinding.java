/*
 * View binding for one drama item layout. It holds typed references to a ConstraintLayout root and
 * nine child views, and getRoot returns that root. The children are a background image, a default
 * logo image with title and hint texts, a nested scroll area, a poster ConstraintLayout with a
 * shapeable poster image and a subtitle text, and a FrameLayout player container.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class DramaItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView defaultLogoImage;
    public final NestedScrollView contentScroll;
    public final AppCompatTextView defaultTitleText;
    public final ConstraintLayout posterLayout;
    public final AppCompatTextView subtitleText;
    public final FrameLayout playerContainer;
    public final AppCompatTextView defaultHintText;
    public final ShapeableImageView posterImage;

    /**
     * Every reference is stored exactly as given and nothing is inflated or checked here, so the
     * caller is responsible for passing views from the same inflated layout.
     */
    public DramaItemBinding(ConstraintLayout rootView,
                            AppCompatImageView backgroundImage,
                            AppCompatImageView defaultLogoImage,
                            NestedScrollView contentScroll,
                            AppCompatTextView defaultTitleText,
                            ConstraintLayout posterLayout,
                            AppCompatTextView subtitleText,
                            FrameLayout playerContainer,
                            AppCompatTextView defaultHintText,
                            ShapeableImageView posterImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.defaultLogoImage = defaultLogoImage;
        this.contentScroll = contentScroll;
        this.defaultTitleText = defaultTitleText;
        this.posterLayout = posterLayout;
        this.subtitleText = subtitleText;
        this.playerContainer = playerContainer;
        this.defaultHintText = defaultHintText;
        this.posterImage = posterImage;
    }

    @Override
    public final View getRoot() {
        // Returns the root passed to the constructor; this is the view to attach when the binding
        // is used.
        return rootView;
    }
}
