/*
 * Clears one display flag on the stored activity when a dialog is dismissed. Type 0 turns off the
 * episode-continuation flag, and every other type turns off the anthology flag. Both setters are
 * passed false, so the listener only ever hides and never shows.
 */
package com.zaldavik.drama;

import android.content.DialogInterface;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final DepstuffActivity activity;

    public DismissListener(DepstuffActivity depstuffActivity, int i) {
        this.type = i;
        this.activity = depstuffActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every nonzero type takes the default branch, so only 0 selects the continuation flag.
        switch (this.type) {
            case 0:
                this.activity.setShowEpisodeContinuation$com_zaldavik_drama_V1_10_2_11002__202607281509_release(false);
                return;
            default:
                this.activity.setShowAnthology$com_zaldavik_drama_V1_10_2_11002__202607281509_release(false);
                return;
        }
    }
}
