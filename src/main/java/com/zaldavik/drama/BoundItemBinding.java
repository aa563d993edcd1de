/*
 * View binding for one row that keeps a title, subtitle and caption text view, an icon, an action
 * icon and a divider, all supplied by the caller, under a Vastbulg root returned by getRoot.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import zalrono.sticrea.bolbonus.demolisti.possenou.Vastbulg;

public final class BoundItemBinding implements ViewBinding {
  public final Vastbulg root;

  public final View divider;

  public final AppCompatTextView captionView;

  public final AppCompatImageView iconView;

  public final AppCompatImageView actionIcon;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  /**
   * Parameter order differs from field order: divider comes fifth, after both images, so callers
   * must pass views in this order.
   */
  public BoundItemBinding(Vastbulg rootView, AppCompatTextView captionView,
      AppCompatImageView iconView, AppCompatImageView actionIcon, View divider,
      AppCompatTextView subtitleView, AppCompatTextView titleView) {
    this.root = rootView;
    this.divider = divider;
    this.captionView = captionView;
    this.iconView = iconView;
    this.actionIcon = actionIcon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
