/*
 * Hides the soft keyboard after a focus change, but only once none of the given input fields holds
 * focus. Moving focus from one of these fields to another therefore keeps the keyboard open.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public final class KeyboardDismissFocusListener implements View.OnFocusChangeListener {
    /**
     * The array is kept as passed in, so later changes to its elements change what the check sees.
     */
    public final EditText[] inputFields;

    public KeyboardDismissFocusListener(EditText[] inputViews) {
        this.inputFields = inputViews;
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // The keyboard is hidden only when none of the fields still holds focus.
        for (EditText inputField : this.inputFields) {
            if (inputField.hasFocus()) {
                return;
            }
        }
        // The view whose focus changed is the one used to find the window to hide the keyboard
        // from.
        ViewUtils.hideKeyboard(view, false);
    }
}
