package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of a drama card (layout highera). */
public final class LayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView placeholderView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView closeView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView coverView;

    public LayoutBinding(ConstraintLayout root, AppCompatImageView placeholderView, AppCompatTextView titleView, AppCompatImageView closeView, AppCompatTextView subtitleView, AppCompatImageView coverView) {
        this.rootView = root;
        this.placeholderView = placeholderView;
        this.titleView = titleView;
        this.closeView = closeView;
        this.subtitleView = subtitleView;
        this.coverView = coverView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.audpan;
            if (ViewBindings.<androidx.constraintlayout.widget.Guideline>findChildViewById(view, id) == null) break missingId;
            id = R.id.diagnflec;
            AppCompatImageView placeholderView = ViewBindings.findChildViewById(view, id);
            if (placeholderView == null) break missingId;
            id = R.id.excluviva;
            AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) break missingId;
            id = R.id.fibrstar;
            AppCompatImageView closeView = ViewBindings.findChildViewById(view, id);
            if (closeView == null) break missingId;
            id = R.id.privaaus;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) break missingId;
            id = R.id.strinritag;
            AppCompatImageView coverView = ViewBindings.findChildViewById(view, id);
            if (coverView == null) break missingId;
            return new LayoutBinding((ConstraintLayout) view, placeholderView, titleView, closeView, subtitleView, coverView);
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).concat(missingResourceName));
    }
}
