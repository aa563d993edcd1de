/*
 * Starts a new search in MashadActivity when the user submits from the input field. It refreshes
 * the query from the input, clears searchRequest, calls search(false) and then reports the action
 * as handled.
 */
package com.zaldavik.drama;

import android.view.KeyEvent;
import android.widget.TextView;

import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final MashadActivity activity;

    public SearchSubmitListener(MashadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MashadActivity.Companion companion = MashadActivity.Companion;
        // Submit on IME search action or on an Enter key press.
        if (actionId != 3) {
            // actionId 3 is IME_ACTION_SEARCH. Otherwise only an ACTION_DOWN (0) of KEYCODE_ENTER
            // (66) counts, so the matching key-up does not search a second time.
            if (keyEvent == null || keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 66) {
                return false;
            }
        }

        activity.updateQueryFromInput();
        // Cleared first, so search(false) runs with no previous request set.
        activity.searchRequest = null;
        activity.search(false);
        return true;
    }
}
