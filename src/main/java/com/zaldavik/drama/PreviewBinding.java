/*
 * Binds a preview layout. inflate inflates the layout without a parent, looks up each required
 * child by id in a fixed order, and builds the binding from the root ConstraintLayout and four of
 * those children. As each lookup runs, id records the view being searched, so the first missing
 * child names its resource in the NullPointerException thrown at the end.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear;
import zalrono.sticrea.bolbonus.demolisti.possenou.Vastbulg;

public final class PreviewBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Irosmear bannerView;
    public final Vastbulg sideView;
    public final AppCompatTextView titleText;

    public PreviewBinding(ConstraintLayout rootView, RecyclerView recyclerView, Irosmear bannerView, Vastbulg sideView, AppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.bannerView = bannerView;
        this.sideView = sideView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * root itself.
     */
    public static PreviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.previeston, null, false);
        int id = R.id.discterio;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.discterio);
        if (recyclerView != null) {
            id = R.id.disdaall;
            Irosmear bannerView = (Irosmear) ViewBindings.findChildViewById(root, R.id.disdaall);
            if (bannerView != null) {
                id = R.id.fertinoran;
                Vastbulg sideView = (Vastbulg) ViewBindings.findChildViewById(root, R.id.fertinoran);
                if (sideView != null) {
                    // The banner ConstraintLayout and the right-hand view must also be present, or
                    // inflate fails.
                    id = R.id.item_constraint_banner_458;
                    ConstraintLayout itemConstraintBanner = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.item_constraint_banner_458);
                    if (itemConstraintBanner != null) {
                        id = R.id.vastbulg_right;
                        Vastbulg rightView = (Vastbulg) ViewBindings.findChildViewById(root, R.id.vastbulg_right);
                        if (rightView != null) {
                            id = R.id.virturatio;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.virturatio);
                            if (titleText != null) {
                                // The root is cast to ConstraintLayout; a layout with a different
                                // root type throws ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;

                                return new PreviewBinding(rootLayout,recyclerView, bannerView, sideView, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, and id still holds that lookup's id. For
        // example, a missing banner view leaves R.id.disdaall.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).concat(missingResourceName));
    }
}
