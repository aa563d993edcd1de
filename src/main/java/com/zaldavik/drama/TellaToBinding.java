/*
 * Inflates the evolionat layout without a parent and checks that three child views exist. If any
 * is missing, it throws a NullPointerException naming that view. The binding keeps the root
 * FrameLayout and one LinearLayout, while the fragment container is checked but not stored.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TellaToBinding implements ViewBinding {

    public final FrameLayout root;
    public final LinearLayout details;

    public TellaToBinding(FrameLayout root, LinearLayout details) {
        this.root = root;
        this.details = details;
    }

    public static TellaToBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own top view.
        // That view is later cast to FrameLayout, so the layout must have a FrameLayout at its
        // top.
        View view = inflater.inflate(R.layout.evolionat, null, false);

        int fragmentId = R.id.chaouctiv;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, fragmentId);
        if (fragmentContainer == null) {
            String resourceName = view.getResources().getResourceName(fragmentId);
            // The message ends with the full resource name of the missing id, so the log shows
            // which view was absent.
            throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).concat(resourceName));
        }

        int detailsId = R.id.details_linear_part;
        LinearLayout details = (LinearLayout) ViewBindings.findChildViewById(view, detailsId);
        if (details == null) {
            String resourceName = view.getResources().getResourceName(detailsId);
            throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).concat(resourceName));
        }

        int hideId = R.id.hidewomb;
        LinearLayout hideWomb = (LinearLayout) ViewBindings.findChildViewById(view, hideId);
        if (hideWomb == null) {
            String resourceName = view.getResources().getResourceName(hideId);
            throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).concat(resourceName));
        }

        FrameLayout root = (FrameLayout) view;
        // The view stored as details is the one with id hidewomb; details_linear_part is only
        // checked for presence.
        return new TellaToBinding(root, hideWomb);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
