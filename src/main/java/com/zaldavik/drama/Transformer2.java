/*
 * Transforms a ValueSource for a Context and a target width and height.
 */
package com.zaldavik.drama;

import android.content.Context;

public interface Transformer2 extends ICharsetConstants {
    ValueSource transform(Context context, ValueSource input, int width, int height);
}
