package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Views of the notification-permission guide (layout prosack). */
public final class ProsackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView messageText;
    public final AppCompatImageView pulseView;
    public final View primaryButton;
    public final AppCompatImageView secondaryButton;
    public final View backgroundView;

    public ProsackBinding(LinearLayout root, AppCompatTextView messageText, AppCompatImageView pulseView, View primaryButton, AppCompatImageView secondaryButton, View backgroundView) {
        this.rootView = root;
        this.messageText = messageText;
        this.pulseView = pulseView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.backgroundView = backgroundView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
