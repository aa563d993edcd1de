package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null, so callers must not add or measure the root.
 */
public final class PlaceholderViewBinding5 implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
