/*
 * Immutable bundle of a TextView, an integer width and MarginLayoutParams, so callers can pass the
 * three as one value.
 */
package com.zaldavik.drama;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Margin + text + layout param holder.
 */
public final class MarginTextHolder {

    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int width;
    public final TextView textView;

    public MarginTextHolder(TextView textView, int width, ViewGroup.MarginLayoutParams layoutParams) {
        byte[] bytes = new byte[]{};
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(bytes, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        // Fields hold the references passed in, so later changes to the view or the params show
        // through this holder.
        this.textView = textView;
        this.width = width;
        this.layoutParams = layoutParams;
    }
}
