/*
 * Click listener that finishes the held MaximmagActivity. The mode given at construction selects
 * one of two branches, but both do the same thing, so a click closes the activity whatever the
 * mode.
 */
package com.zaldavik.drama;

import android.view.View;

import zalrono.sticrea.bolbonus.demolisti.prerndan.MaximmagActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int mode;
    public final MaximmagActivity activity;

    public FinishClickListener(MaximmagActivity maximmagActivity, int i) {
        this.mode = i;
        this.activity = maximmagActivity;
    }

    @Override
    public final void onClick(View view) {
        MaximmagActivity maximmagActivity = this.activity;
        // Only 0 is matched explicitly; every other value reaches the identical default branch.
        switch (this.mode) {
            case 0:
                MaximmagActivity.Companion activityLauncher = MaximmagActivity.Companion;
                maximmagActivity.finish();
                return;
            default:
                MaximmagActivity.Companion activityLauncher2 = MaximmagActivity.Companion;
                maximmagActivity.finish();
                return;
        }
    }
}
