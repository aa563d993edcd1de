/*
 * Holds the views of one list item: a root LinearLayout with title text, icon, divider, close
 * button and footer views. Each view is set once in the constructor and never reassigned. getRoot
 * returns the root so the binding can be attached wherever a ViewBinding is expected.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
   public final LinearLayout root;
   public final AppCompatTextView titleText;
   public final AppCompatImageView iconImage;
   public final View dividerView;
   public final AppCompatImageView closeButton;
   public final View footerView;

   public ListItemBinding(LinearLayout root, AppCompatTextView titleText, AppCompatImageView iconImage, View dividerView, AppCompatImageView closeButton, View footerView) {
      this.root = root;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.dividerView = dividerView;
      this.closeButton = closeButton;
      this.footerView = footerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
