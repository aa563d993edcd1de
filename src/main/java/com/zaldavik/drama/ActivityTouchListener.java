/*
 * Touch listener bound to a DamphauActivity. In mode 2, a finger-down event makes the activity's
 * view model launch an EmitIntLambda, built with arguments 4 and null, in its scope. The touch
 * itself is never consumed.
 */
package com.zaldavik.drama;

import android.view.MotionEvent;
import android.view.View;

import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final DamphauActivity activity;
    public final int mode;

    public ActivityTouchListener(DamphauActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        DamphauActivity.Companion companion = DamphauActivity.Companion;
        // Action 0 is MotionEvent.ACTION_DOWN, so moves, ups and any mode other than 2 do nothing.
        if (event.getAction() == 0 && this.mode == 2) {
            ScreenViewModel viewModel = (ScreenViewModel) this.activity.getMMainViewModel();
            viewModel.launchInScope(new EmitIntLambda(viewModel, 4, null));
        }
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
