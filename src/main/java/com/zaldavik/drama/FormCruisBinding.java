/*
 * View binding for the formcruis layout. The static inflate inflates the layout, attaches it to
 * the given FrameLayout, then looks up nine child views by id, stopping at the first one that is
 * missing. When all nine are found, it keeps the root ConstraintLayout and four of the children, a
 * seek bar, two text views and an image view, in final fields, and getRoot hands back the root.
 * When a lookup fails, it throws a NullPointerException whose message ends with the resource name
 * of the missing id.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormCruisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatImageView icon;

  public FormCruisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCruisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FrameLayout parent) {
    // The view is inflated with attachToRoot false and added to parent on the next line, so it is
    // already attached before any lookup runs; if a lookup then fails, it stays in parent.
    View rootView = inflater.inflate(R.layout.formcruis, parent, false);
    parent.addView(rootView);
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this labeled
    // block, id names the view that was not found.
    missingId: {
      id = R.id.appcompatimageview_bottom_210;
      // All nine views must exist, including those not kept in a field; any null breaks out of the
      // block.
      AppCompatImageView appcompatimageviewBottom210 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appcompatimageviewBottom210 == null) {
        break missingId;
      }

      id = R.id.budscove;
      ImageView budscove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (budscove == null) {
        break missingId;
      }

      id = R.id.crowedic;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.excluviva;
      AppCompatTextView excluviva = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (excluviva == null) {
        break missingId;
      }

      id = R.id.imageview_custom;
      ImageView imageviewCustom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCustom == null) {
        break missingId;
      }

      id = R.id.imageview_filled_492;
      ImageView imageviewFilled492 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewFilled492 == null) {
        break missingId;
      }

      id = R.id.privaaus;
      AppCompatTextView privaaus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privaaus == null) {
        break missingId;
      }

      id = R.id.relaccum;
      AppCompatImageView relaccum = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (relaccum == null) {
        break missingId;
      }

      id = R.id.skipeeis;
      LinearLayout skipeeis = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skipeeis == null) {
        break missingId;
      }

      // Field mapping: excluviva becomes primaryText, privaaus becomes secondaryText and relaccum
      // becomes icon. If the layout's root is not a ConstraintLayout, this cast throws
      // ClassCastException.
      return new FormCruisBinding((ConstraintLayout) rootView, seekBar, excluviva, privaaus, relaccum);
    }
    // Only reached through a break; the resource name of the missing id is appended to the decoded
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytes0 = new byte[]{34, 10, 66, 71, 93, 87, 8, 67, 67, 81, 69, 76, 6, 17, 84, 80, 20, 79,
        6, 6, 70, 20, 67, 80, 27, 11, 17, 125, 112, 3, 79};
    byte[] bytes1 = XorKey.value;
    throw new NullPointerException(StringDecoder.xorDecode(bytes0, bytes1).concat(missingId));
  }
}
