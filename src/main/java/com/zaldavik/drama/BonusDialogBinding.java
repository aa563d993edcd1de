package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** Views of the bonus dialog (layout inftom). */
public final class BonusDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView countdownText;
    public final Group countdownGroup;
    public final AppCompatTextView descriptionText;
    public final View normalSection;
    public final AppCompatTextView bonusText;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView actionButton;

    public BonusDialogBinding(ConstraintLayout root, AppCompatTextView titleView, AppCompatImageView closeButton, AppCompatTextView countdownText, Group countdownGroup, AppCompatTextView descriptionText, View normalSection, AppCompatTextView bonusText, AppCompatImageView coverImage, AppCompatTextView actionButton) {
        this.rootView = root;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.countdownText = countdownText;
        this.countdownGroup = countdownGroup;
        this.descriptionText = descriptionText;
        this.normalSection = normalSection;
        this.bonusText = bonusText;
        this.coverImage = coverImage;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
