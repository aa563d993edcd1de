/*
 * A view binding for the inflaurall layout. inflate builds the layout with no parent and looks up
 * seven required children by id, in a fixed order. It returns a binding that holds only the root,
 * one text view and one linear layout. The other lookups only check that those children exist. If
 * any child is missing, the id being looked up at that point names it in the thrown
 * NullPointerException.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InflaurallBinding implements ViewBinding {

    /**
     * The root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout rootView;

    /**
     * The child found under R.id.hidewomb, not the one under R.id.item_linear_frame.
     */
    public final LinearLayout container;

    /**
     * The text view found under R.id.excluviva.
     */
    public final AppCompatTextView titleView;

    public InflaurallBinding(ConstraintLayout rootView2, AppCompatTextView titleView2, LinearLayout container2) {
        this.rootView = rootView2;
        this.titleView = titleView2;
        this.container = container2;
    }

    public static InflaurallBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must add the root to a
        // hierarchy.
        View view = layoutInflater.inflate(R.layout.inflaurall, (ViewGroup) null, false);
        // id is updated before each lookup, so on failure it holds the id of the missing child for
        // the error message.
        int id = R.id.appcompatimageview_extra_361;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appcompatimageview_extra_361);
        if (appCompatImageView != null) {
            id = R.id.awaaze;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.awaaze);
            if (cardView != null) {
                id = R.id.chaouctiv;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.chaouctiv);
                if (fragmentContainerView != null) {
                    id = R.id.excluviva;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.excluviva);
                    if (appCompatTextView != null) {
                        id = R.id.fragmentcontainerview_filled;
                        FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentcontainerview_filled);
                        if (fragmentContainerView2 != null) {
                            id = R.id.hidewomb;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hidewomb);
                            if (linearLayout != null) {
                                id = R.id.item_linear_frame;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.item_linear_frame);
                                if (linearLayout2 != null) {
                                    // The cast requires the layout's root element to be a
                                    // ConstraintLayout.
                                    ConstraintLayout rootView2 = (ConstraintLayout) view;
                                    return new InflaurallBinding(rootView2, appCompatTextView, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the last id tried into
        // its resource name: if the card view is absent, that is the name of R.id.awaaze.
        String missingId = view.getResources().getResourceName(id);

        String message = StringDecoder.wrap(new byte[]{}, ByteKeys.key).concat(missingId);

        // Throwing here means callers never receive a partly bound object.
        throw new NullPointerException(message);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
