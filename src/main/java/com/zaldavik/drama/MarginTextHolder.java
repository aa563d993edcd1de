package com.zaldavik.drama;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Margin + text + layout param holder.
 */
public final class MarginTextHolder {

    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int gravity;
    public final TextView textView;

    public MarginTextHolder(TextView textView, int gravity, ViewGroup.MarginLayoutParams layoutParams) {
        byte[] bytes = new byte[]{};
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(bytes, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        this.textView = textView;
        this.gravity = gravity;
        this.layoutParams = layoutParams;
    }
}
