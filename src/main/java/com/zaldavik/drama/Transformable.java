/*
 * Declares one operation that applies an android.graphics.Matrix through transform.
 */
package com.zaldavik.drama;

import android.graphics.Matrix;

public interface Transformable {
    void transform(Matrix matrix);
}
