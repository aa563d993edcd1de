/*
 * Binds a profile layout made of a ConstraintLayout root, a ratio layout and a shapeable image.
 * inflate adds the inflated layout to the given parent, then checks three required children and
 * throws if any of them is absent.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

public final class ProfileBinding implements ViewBinding {
    public final Antirentl contentView;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView avatarImage;

    public ProfileBinding(ConstraintLayout constraintLayout, Antirentl frameRatioLayout2, ShapeableImageView shapeableImageView) {
        this.rootLayout = constraintLayout;
        this.contentView = frameRatioLayout2;
        this.avatarImage = shapeableImageView;
    }

    public static ProfileBinding inflate(LayoutInflater layoutInflater, ConstraintLayout constraintLayout) {
        View inflate = layoutInflater.inflate(R.layout.disceren, constraintLayout, false);
        // The view is added to the parent before the children are checked, so it stays attached
        // even when inflate then throws.
        constraintLayout.addView(inflate);
        // Holds the id of the first required child found missing, checked in the order curainuit,
        // profile_shapeableimageview_alt, relaccum. For example, if only relaccum is absent, its
        // name ends the message.
        int i;
        Antirentl frameRatioLayout2 = (Antirentl) ViewBindings.findChildViewById(inflate, R.id.curainuit);
        if (frameRatioLayout2 == null) {
            i = R.id.curainuit;
        } else {
            // This image only has to exist. The binding keeps relaccum as avatarImage.
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.profile_shapeableimageview_alt);
            if (shapeableImageView == null) {
                i = R.id.profile_shapeableimageview_alt;
            } else {
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.relaccum);
                if (shapeableImageView2 != null) {
                    return new ProfileBinding((ConstraintLayout) inflate, frameRatioLayout2, shapeableImageView2);
                }
                i = R.id.relaccum;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        byte[] encoded = new byte[]{(byte) 34, (byte) 10, (byte) 66, (byte) 71, (byte) 93, (byte) 87, (byte) 8, (byte) 67, (byte) 67, (byte) 81, (byte) 69, (byte) 76, (byte) 6, (byte) 17, (byte) 84, (byte) 80, (byte) 20, (byte) 79, (byte) 6, (byte) 6, (byte) 70, (byte) 20, (byte) 67, (byte) 80, (byte) 27, (byte) 11, (byte) 17, (byte) 125, (byte) 112, (byte) 3, (byte) 79};
        byte[] key = ByteKeys.key;
        // The decoded message is followed by the full resource name of the missing id.
        throw new NullPointerException(StringDecoder.xorDecode(encoded, key).concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
