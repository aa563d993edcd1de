package com.zaldavik.drama;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;

public final class LayoutChangeHandler implements ViewListener {

    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    private final void handleAttach(View view) {
    }

    @Override
    public final void onViewAttached(View v) {
        switch (this.kind) {
            default:
                ViewTracker tracker = (ViewTracker) this.target;
                View view2 = v;
                view2.addOnLayoutChangeListener(tracker.layoutListener);
                tracker.layoutListenedViews.put(view2, tracker.layoutListener);
                return;
        }
    }

    @Override
    public final void onViewDetached(View v) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ViewTracker tracker = (ViewTracker) this.target;
                View view = v;
                view.removeOnLayoutChangeListener(tracker.layoutListener);
                tracker.layoutListenedViews.remove(view);
                return;
        }
    }
}
