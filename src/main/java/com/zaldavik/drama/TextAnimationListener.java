/*
 * Updates two text views when an animation starts; cancel, repeat and end do nothing.
 */
package com.zaldavik.drama;

import android.animation.Animator;
import android.widget.TextView;

public final class TextAnimationListener implements Animator.AnimatorListener {
    public final TextView labelView;
    public final TextView hintView;

    public TextAnimationListener(TextView labelView2, TextView hintView2) {
        this.labelView = labelView2;
        this.hintView = hintView2;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The label text is a decoded prefix joined with a formatted string resource, and the hint
        // view becomes visible at the same moment.
        TextView textView = this.labelView;
        StringBuilder sb = new StringBuilder();
        byte[] encoded = {19, 67};
        byte[] key = ByteKeys.key;
        sb.append(StringDecoder.xorDecode(encoded, ByteKeys.key)).append(AppContextProvider.getFormattedString(R.string.distithm));
        textView.setText(sb.toString());
        ViewUtils3.makeVisible(hintView);
    }
}
