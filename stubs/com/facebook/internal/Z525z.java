// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class Z525z implements View.OnTouchListener {
    public final int kind;

    public Z525z(int kind) {
        this.kind = kind;
    }

    /** Leaves the touch to the view. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
