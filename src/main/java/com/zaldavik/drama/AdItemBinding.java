/*
 * View binding for one inflated item layout. inflate builds the view tree and collects its child
 * views into final fields, and getRoot hands back the root ConstraintLayout. inflate either
 * returns a binding in which every stored view is non-null, or it throws. Two further children are
 * looked up only to confirm that they exist, and the binding does not keep them.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.widget.custom.view.common.CustomWidget;

public final class AdItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the view that getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView textView;

    public final ShapeableImageView shapedImage;

    public final AppCompatImageView iconImage;

    public final FrameLayout home_frame_banner_934;

    public final CustomWidget adContainer;

    public final AppCompatImageView thumbnailImage;

    public AdItemBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView textView,
            ShapeableImageView shapedImage,
            AppCompatImageView iconImage,
            FrameLayout home_frame_banner_934,
            CustomWidget adContainer,
            AppCompatImageView thumbnailImage
    ) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.shapedImage = shapedImage;
        this.iconImage = iconImage;
        this.home_frame_banner_934 = home_frame_banner_934;
        this.adContainer = adContainer;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching to parent, so the caller adds the returned root itself while
     * parent still supplies the layout params. Views are looked up in a fixed order, and id is set
     * just before each lookup so that, when a view is absent, id names it. For example, if the
     * first two views are found but R.id.comprgoa is missing, the exception reports the comprgoa
     * resource name.
     */
    public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.supeentel, parent, false);
        int id = R.id.appcompatimageview_outer;
        // findChildViewById searches the inflated tree; any null result here skips the remaining
        // lookups and falls through to the exception below.
        AppCompatImageView outer = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appcompatimageview_outer);
        if (outer != null) {
            id = R.id.bookmark_puddicatio_backup_815;
            CustomWidget backup = (CustomWidget) ViewBindings.findChildViewById(view, R.id.bookmark_puddicatio_backup_815);
            if (backup != null) {
                id = R.id.comprgoa;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.comprgoa);
                if (textView != null) {
                    id = R.id.essayordi;
                    ShapeableImageView shapedImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.essayordi);
                    if (shapedImage != null) {
                        id = R.id.heakpil;
                        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.heakpil);
                        if (iconImage != null) {
                            id = R.id.home_frame_banner_934;
                            FrameLayout homeFrameBanner = (FrameLayout) ViewBindings.findChildViewById(view, R.id.home_frame_banner_934);
                            if (homeFrameBanner != null) {
                                id = R.id.manifmitat;
                                CustomWidget adContainer = (CustomWidget) ViewBindings.findChildViewById(view, R.id.manifmitat);
                                if (adContainer != null) {
                                    id = R.id.scraople;
                                    AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.scraople);
                                    if (thumbnailImage != null) {
                                        // The root cast assumes the layout's top view is a
                                        // ConstraintLayout; outer and backup were checked above
                                        // but are not passed in.
                                        return new AdItemBinding((ConstraintLayout) view, textView, shapedImage, iconImage, homeFrameBanner, adContainer, thumbnailImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, and its full
        // resource name is appended to the decoded message prefix.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).concat(resourceName)
        );
    }
}
