package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of the drama player fragments (layout drama_player). */
public final class DramaPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivHeaderCover;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivErrorTip;
    public final FrameLayout playerContainer;

    public DramaPlayerBinding(ConstraintLayout root, AppCompatImageView ivHeaderCover, AppCompatTextView tvTitle, AppCompatImageView ivErrorTip, FrameLayout playerContainer) {
        this.rootView = root;
        this.ivHeaderCover = ivHeaderCover;
        this.tvTitle = tvTitle;
        this.ivErrorTip = ivErrorTip;
        this.playerContainer = playerContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DramaPlayerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.drama_player, null, false));
    }

    public static DramaPlayerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.drama_player_cover;
            AppCompatImageView ivHeaderCover = ViewBindings.findChildViewById(view, id);
            if (ivHeaderCover == null) break missingId;
            id = R.id.drama_player_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) break missingId;
            id = R.id.drama_player_error;
            AppCompatImageView ivErrorTip = ViewBindings.findChildViewById(view, id);
            if (ivErrorTip == null) break missingId;
            id = R.id.player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(view, id);
            if (playerContainer == null) break missingId;
            id = R.id.chaouctiv;
            if (ViewBindings.<FragmentContainerView>findChildViewById(view, id) == null) break missingId;
            return new DramaPlayerBinding((ConstraintLayout) view, ivHeaderCover, tvTitle, ivErrorTip, playerContainer);
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).concat(missingResourceName));
    }
}
