package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zalrono.sticrea.bolbonus.demolisti.possenou.Vastbulg;

/** Views of the player screens (layout player_activity). */
public final class ActivityBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;
    public final Vastbulg topBar;

    public ActivityBinding2(ConstraintLayout root, FrameLayout fragmentContainer, Vastbulg topBar) {
        this.rootView = root;
        this.fragmentContainer = fragmentContainer;
        this.topBar = topBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBinding2 inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.player_activity, null, false));
    }

    public static ActivityBinding2 bind(View view) {
        int id;
        missingId: {
            id = R.id.vegbar;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) break missingId;
            id = R.id.fertinoran;
            Vastbulg topBar = ViewBindings.findChildViewById(view, id);
            if (topBar == null) break missingId;
            return new ActivityBinding2((ConstraintLayout) view, fragmentContainer, topBar);
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).concat(missingResourceName));
    }
}
