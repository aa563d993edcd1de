/*
 * View binding for the chanutio layout: inflate builds the view tree, checks that two required
 * text views exist, and returns a binding with the root ConstraintLayout and the slewage text
 * view, throwing with the missing view's resource name otherwise.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChanutioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView label;

    public ChanutioBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.label = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ChanutioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the root is not added to viewGroup here; the caller decides
        // where it goes.
        View inflate = layoutInflater.inflate(R.layout.chanutio, viewGroup, false);
        // i holds the id being checked, so the exception names the first missing view: the medium
        // text view, or slewage if only that one is absent.
        int i = R.id.appcompattextview_medium_816;
        // The medium text view is only checked for presence and is not kept in the binding.
        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.appcompattextview_medium_816)) != null) {
            i = R.id.slewage;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.slewage);
            if (appCompatTextView != null) {
                return new ChanutioBinding((ConstraintLayout) inflate, appCompatTextView);
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException(ByteKeys.xorDecode((byte[]) new byte[]{}, DecodeKeys.key).concat(resourceName));
    }
}
