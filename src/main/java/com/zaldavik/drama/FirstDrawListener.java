package com.zaldavik.drama;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/** Hears the first draw of {@code view}: it posts ActionRunnable6 kind 16, which marks the draw and takes this listener off. */
public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final State state = new State();

    public FirstDrawListener(View view) {
        this.view = view;
    }

    @Override
    public void onDraw() {
        if (!this.state.drawn) {
            this.view.post(new ActionRunnable6(16, this, this));
        }
    }

    /** Whether the first draw was seen, and what waited for it. */
    public static final class State {
        public boolean drawn;
        public final ArrayList pending = new ArrayList();
    }
}
