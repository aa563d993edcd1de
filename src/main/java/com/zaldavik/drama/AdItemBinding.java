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
    public final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    public final ShapeableImageView shapeableImageView;

    public final AppCompatImageView imageView;

    public final FrameLayout home_frame_banner_934;

    public final CustomWidget customWidget;

    public final AppCompatImageView secondImageView;

    public AdItemBinding(
            ConstraintLayout rootView,
            AppCompatTextView textView,
            ShapeableImageView shapeableImageView,
            AppCompatImageView imageView,
            FrameLayout home_frame_banner_934,
            CustomWidget customWidget,
            AppCompatImageView secondImageView
    ) {
        this.rootView = rootView;
        this.textView = textView;
        this.shapeableImageView = shapeableImageView;
        this.imageView = imageView;
        this.home_frame_banner_934 = home_frame_banner_934;
        this.customWidget = customWidget;
        this.secondImageView = secondImageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.supeentel, parent, false);
        int id = R.id.appcompatimageview_outer;
        AppCompatImageView outer = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appcompatimageview_outer);
        if (outer != null) {
            id = R.id.bookmark_puddicatio_backup_815;
            CustomWidget backup = (CustomWidget) ViewBindings.findChildViewById(view, R.id.bookmark_puddicatio_backup_815);
            if (backup != null) {
                id = R.id.comprgoa;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.comprgoa);
                if (textView != null) {
                    id = R.id.essayordi;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.essayordi);
                    if (shapeableImageView != null) {
                        id = R.id.heakpil;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.heakpil);
                        if (imageView != null) {
                            id = R.id.home_frame_banner_934;
                            FrameLayout homeFrameBanner = (FrameLayout) ViewBindings.findChildViewById(view, R.id.home_frame_banner_934);
                            if (homeFrameBanner != null) {
                                id = R.id.manifmitat;
                                CustomWidget customWidget = (CustomWidget) ViewBindings.findChildViewById(view, R.id.manifmitat);
                                if (customWidget != null) {
                                    id = R.id.scraople;
                                    AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.scraople);
                                    if (secondImageView != null) {
                                        return new AdItemBinding((ConstraintLayout) view, textView, shapeableImageView, imageView, homeFrameBanner, customWidget, secondImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).concat(resourceName)
        );
    }
}
