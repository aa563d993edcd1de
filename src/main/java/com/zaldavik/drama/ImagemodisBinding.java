package com.zaldavik.drama;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import zalrono.sticrea.bolbonus.demolisti.possenou.Influinuou;

/** Views of one inflated item layout. */
public final class ImagemodisBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Influinuou discterio;

    public ImagemodisBinding(ConstraintLayout rootView, Influinuou discterio) {
        this.rootView = rootView;
        this.discterio = discterio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
